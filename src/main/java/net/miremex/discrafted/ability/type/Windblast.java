/*
 * Pushes and damages every non-projectile entity other than the caster in a short box in front of
 * a server player, and pushes projectiles there without damaging them. use does its work only when
 * the player has the mana capability. It then spawns a particle, builds the box from the look
 * direction, collects the targets, applies one shared force vector, takes mana and plays a sound.
 * getWindblastForce, read at the ability's current level, sets both the push strength and the
 * damage.
 */
package net.miremex.discrafted.ability.type;

import java.util.List;

import net.miremex.discrafted.ability.Ability;
import net.miremex.discrafted.capability.mana.PlayerManaProvider;
import net.miremex.discrafted.particle.ModParticles;
import net.miremex.discrafted.sound.ModSounds;
import net.miremex.discrafted.utils.Utils;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Windblast extends Ability
{
	public Windblast(int level) {
		super(30, level, 2, 4);
	}


	/**
	 * Level 1 gives 1.5 and level 2 gives 2; any other level keeps the default of 2.
	 */
	public float getWindblastForce(int level)
	{
		float windForce = 2;
		switch (level)
		{
			case 1 -> windForce = 1.5F;
			case 2 -> windForce = 2;
		}

		return windForce;
	}

	private static void ReleaseParticles(ServerLevel serverLevel, ServerPlayer player)
	{
		// Spawn the particle one block ahead of the player in the facing direction
		double dx = -Mth.m_14031_(player.m_146908_() * 0.017453292F);
		double dz =  Mth.m_14089_(player.m_146908_() * 0.017453292F);
		serverLevel.m_8767_(ModParticles.WINDBLAST_IMPACT.get(), player.m_20185_() + dx, player.m_20227_(0.9), player.m_20189_() + dz, 0, dx, 0, dz, 0);
	}

	@Override
	public void use(ServerLevel serverLevel, ServerPlayer player)
	{
		player.getCapability(PlayerManaProvider.PLAYER_MANA).ifPresent(mana ->
		{
			ReleaseParticles(serverLevel, player);

			Vec3 start = player.m_20299_(1);
			Vec3 direction = player.m_20154_();
			// The reach is four blocks along the look direction.
			Vec3 end = start.m_82549_(direction.m_82490_(4));

			// The box spans start to end, then grows by 1 block on x and z and 1.5 on y on each
			// side, so targets beside the line are caught too.
			AABB area = new AABB(start, end).m_82377_(1, 1.5, 1);
			// The caster is left out by comparing its identifier. Projectiles are left out too,
			// since the list below pushes them.
			List<Entity> entities = serverLevel.m_6443_(Entity.class, area, e -> !e.m_6302_().equals(player.m_6302_()) && !(e instanceof Projectile));
			// This list has no caster filter, so projectiles in the box that the caster fired are
			// pushed as well.
			List<Projectile> projectiles = serverLevel.m_6443_(Projectile.class, area, e -> true);

			// Worked example: level 1 looking along +x gives force (1.5, 0.25, 0); the 0.25 upward
			// part is fixed whatever the level.
			Vec3 force = direction.m_82490_(getWindblastForce(getLevel())).m_82520_(0, 0.25, 0);
			entities.forEach(entity ->
			{
				entity.m_246865_(force);
				// The damage amount equals the force factor, e.g. 1.5 at level 1, and is dealt
				// once per entity per use.
				entity.m_6469_(serverLevel.m_269111_().m_269515_(), getWindblastForce(getLevel()));
			});

			projectiles.forEach(projectile -> projectile.m_246865_(force));

			// Mana is taken once per use, however many targets were hit.
			Utils.depleteMana(player, getManaUsage());
			player.m_6330_(ModSounds.Windblast.get(), SoundSource.PLAYERS, 0.2f, 1);
		});
	}

	/**
	 * hold is a no-op for this ability.
	 */
	@Override
	public void hold(Level level, LocalPlayer player) {}
}
