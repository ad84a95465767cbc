// Stand-in for the player model: its right arm, placed for the default or the slim skin.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    public final ModelPart f_102811_;

    public PlayerModel(boolean slim) { f_102811_ = new ModelPart(-5, slim ? 2.5f : 2, 0); }
}
