/*
 * Freezes things inside a timestop: living entities in its range skip their tick and cannot attack
 * or interact, and projectiles near any player are halted and later released. Projectile state is
 * shared through three weak maps keyed by projectile, filled when first seen and cleared when the
 * projectile is found outside the timestop. Weak keys let a projectile that is no longer
 * referenced elsewhere drop out without cleanup.
 */
package net.miremex.discrafted.event.server;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.miremex.discrafted.ability.type.Time_Dilation;
import net.miremex.discrafted.utils.TimestopUtils;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discrafted")
public class ServerTickEvents {

    @SubscribeEvent
    public static void cancelLivingTickWhenTimestop(LivingEvent.LivingTickEvent event) {
        LivingEntity eventEntity = event.getEntity();

        if (TimestopUtils.isInRangeOfTimeStop(eventEntity, eventEntity.m_9236_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void cancelAttacksWhenTimestop(AttackEntityEvent event) {
        if (TimestopUtils.isInRangeOfTimeStop(event.getEntity(), event.getEntity().m_9236_()))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so projectiles are processed once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();

        // A projectile near two players is handled twice in one tick; the second pass sees the
        // state the first left and gives the same result.
        for (ServerLevel serverLevel : server.m_129785_()) {
            for (Player player : serverLevel.m_6907_()) {
                handleProjectilesAroundPlayer(serverLevel, player);
            }
        }
    }

    /**
     * Entries live from the first tick a projectile is seen near a player until it is found
     * outside the timestop.
     */
    static Map<Projectile, Vec3> projectileSpeedMap = new WeakHashMap<>();
    static Map<Projectile, Vec2> projectileRotMap = new WeakHashMap<>();
    static Map<Projectile, Boolean> projectileGravityMap = new WeakHashMap<>();

    private static void handleProjectilesAroundPlayer(ServerLevel level, Player player) {
        // The query reaches one unit past TIMESTOP_RANGE so projectiles that have just left the
        // field are still found and get their stored state back.
        List<Projectile> projectiles = Utils.getProjectilesInRange(level, player, Time_Dilation.TIMESTOP_RANGE + 1);

        for (Projectile projectile : projectiles) {

            // Remember motion, rotation and gravity so they can be restored once the projectile leaves the timestop
            projectileSpeedMap.putIfAbsent(projectile, projectile.m_20184_());
            // putIfAbsent keeps the values captured before the freeze; later passes would only see
            // the frozen state.
            projectileRotMap.putIfAbsent(projectile, projectile.m_20155_());
            projectileGravityMap.putIfAbsent(projectile, projectile.m_20068_());

            if (TimestopUtils.isInRangeOfTimeStop(projectile, level)) {
                projectile.m_20256_(Vec3.f_82478_);
                // Rotation is reapplied each tick from the stored pair so the frozen projectile
                // keeps the heading it had when stopped.
                projectile.m_146926_(projectileRotMap.get(projectile).f_82470_);
                projectile.m_146922_(projectileRotMap.get(projectile).f_82471_);
                projectile.m_20242_(true);
            } else {
                // Removing the entries lets the next freeze capture fresh values; for a projectile
                // never frozen, this branch only writes back what was read moments before.
                projectile.m_20256_(projectileSpeedMap.remove(projectile));
                projectile.m_146926_(projectileRotMap.get(projectile).f_82470_);
                projectile.m_146922_(projectileRotMap.get(projectile).f_82471_);
                projectileRotMap.remove(projectile);
                projectile.m_20242_(projectileGravityMap.remove(projectile));
            }
        }
    }

    @SubscribeEvent
    public static void cancelInteractionWhenTimestop(PlayerInteractEvent event) {
        // isCancelable is checked because some PlayerInteractEvent subclasses cannot be canceled,
        // and setCanceled on those throws.
        if (TimestopUtils.isInRangeOfTimeStop(event.getEntity(), event.getEntity().m_9236_()) && event.isCancelable())
            event.setCanceled(true);
    }
}
