/*
 * Toggles a static on/off flag; each tick call then makes entities in the cube of 11 around the
 * caller glow and clears glow on those in the cube of 13 but not the cube of 11, spending 5 mana
 * per tick. Once the flag is off or mana runs short, tick clears glow in the whole 13 cube and
 * forces the flag off.
 */
package net.miremex.discrafted.item.Abilities;

import java.util.List;

import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Dark_Vision {
    private static final int mana_usage = 5;
    /**
     * Static, so one toggle is shared by every player who uses this class.
     */
    private static boolean active = false;
    /**
     * Refilled at the start of each tick and read by glowEntities, so glowEntities relies on tick
     * having run first.
     */
    private static List<Entity> Entities;

    public static void use(Level pLevel, LivingEntity pLivingEntity) {
        active = !active;
    }

    private static void glowEntities(Entity pLivingEntity) {

        for (int i = 0; i < Entities.size(); i++) {
            Entity currentEntity = Entities.get(i);
            // Sends one chat line per glowing entity on every tick.
            pLivingEntity.m_213846_(Component.m_237113_("Set glowing tag to true for " + currentEntity));
            currentEntity.m_146915_(true);
        }
    }

    /**
     * Runs every call while active and mana lasts, deducting 5 each time.
     */
    public static void tick(Level pLevel, Entity pLivingEntity) {

        Entities = Utils.getEntitiesInCube(pLevel, (int)pLivingEntity.m_20185_(), (int)pLivingEntity.m_20186_(), (int)pLivingEntity.m_20189_(), 11);
        // The wider cube catches entities that have just left the smaller one, so their glow can
        // be cleared.
        List<Entity> leavingEntities = Utils.getEntitiesInCube(pLevel, (int)pLivingEntity.m_20185_(), (int)pLivingEntity.m_20186_(), (int)pLivingEntity.m_20189_(), 13);

        if (pLivingEntity instanceof ServerPlayer player) {
            player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana -> {

            if (active && mana.checkMana(mana_usage)) {

                glowEntities(pLivingEntity);
                for (int i = 0; i < leavingEntities.size(); i++) {
                    Entity currentEntity = leavingEntities.get(i);
                    if (!Entities.contains(currentEntity)) {
                        currentEntity.m_146915_(false);

                    }

                }
                Utils.depleteMana(player, mana_usage);
                // Deplete the mana

            } else {
                // Switched off or out of mana: clears glow on everything in the wider cube and sets
                // active to false.
                for (int i = 0; i < leavingEntities.size(); i++) {
                    Entity currentEntity = leavingEntities.get(i);
                    currentEntity.m_146915_(false);
                }
                active = false;
            }

            });
        }

    }




}
