// Stand-in for the game's rotation axes: degrees around an axis become a JOML quaternion.
package com.mojang.math;

import org.joml.Quaternionf;

public class Axis {
    public static final Axis f_252529_ = new Axis(1, 0, 0);
    public static final Axis f_252393_ = new Axis(-1, 0, 0);
    public static final Axis f_252436_ = new Axis(0, 1, 0);
    public static final Axis f_252495_ = new Axis(0, 0, 1);

    private final float x, y, z;

    private Axis(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public Quaternionf m_252977_(float degrees) { // rotationDegrees
        return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z);
    }
}
