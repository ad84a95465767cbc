// Stand-in for the camera: placed at the viewing entity's eyes each frame.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);

    public void setup(Entity entity) {
        position = entity.m_146892_();
    }

    public Vec3 m_90583_() { return position; } // getPosition
}
