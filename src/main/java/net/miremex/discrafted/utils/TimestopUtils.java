/*
 * Decides which living entities stop time and whether an entity, point or block lies near one. An
 * entity is a time stopper when its DILATION attribute instance exists and its m_22135_ value is
 * above 0. The range checks gather nearby living entities through Utils and filter them with
 * getTimeStoppers.
 */
package net.miremex.discrafted.utils;

import java.util.ArrayList;
import java.util.List;

import net.miremex.discrafted.ability.type.Time_Dilation;
import net.miremex.discrafted.atribute.ModAttributes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TimestopUtils {

    /**
     * Returns a new list in input order. Empty input gives an empty list, and entities without the
     * attribute are skipped rather than causing a failure.
     */
    public static List<LivingEntity> getTimeStoppers(List<LivingEntity> entities) {
        List<LivingEntity> toReturn = new ArrayList<>();

        for (LivingEntity entity : entities) {
            if (entity.m_21051_(ModAttributes.DILATION.get()) != null && entity.m_21051_(ModAttributes.DILATION.get()).m_22135_() > 0) {
                toReturn.add(entity);
            }
        }
        return toReturn;
    }

    /**
     * Non-living entities and those without the attribute are never stoppers.
     */
    public static boolean isTimeStopper(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            if (livingEntity.m_21051_(ModAttributes.DILATION.get()) != null) {
                return livingEntity.m_21051_(ModAttributes.DILATION.get()).m_22135_() > 0;
            }
            return false;
        }
        return false;
    }

    public static boolean isInRangeOfTimeStop(Entity entity, Level level) {
        List<LivingEntity> entities = Utils.getLivingEntitiesInRangeIncluding(level, entity, Time_Dilation.TIMESTOP_RANGE);
        List<LivingEntity> stoppers = TimestopUtils.getTimeStoppers(entities);

        // If the entity itself appears in the stopper list, the result is false even when other
        // stoppers are nearby, so an entity found among the stoppers is unaffected. Non-living
        // entities get true whenever any stopper is found.
        if (entity instanceof LivingEntity livingEntity) {
            return !stoppers.isEmpty() && !stoppers.contains(livingEntity);
        }
        return !stoppers.isEmpty();
    }

    /**
     * The Vec3 and BlockPos overloads search a box twice TIMESTOP_RANGE wide, so it reaches
     * TIMESTOP_RANGE on each side as the Entity overload does.
     */
    public static boolean isInRangeOfTimeStop(Vec3 vec3, Level level) {
        List<LivingEntity> entities = Utils.getLivingEntitiesInRange(level, vec3, Time_Dilation.TIMESTOP_RANGE*2);
        List<LivingEntity> stoppers = TimestopUtils.getTimeStoppers(entities);

        return !stoppers.isEmpty();
    }

    /**
     * Behaves like the Vec3 overload, searching around a block position instead.
     */
    public static boolean isInRangeOfTimeStop(BlockPos pos, Level level) {
        List<LivingEntity> entities = Utils.getLivingEntitiesInRange(level, pos, Time_Dilation.TIMESTOP_RANGE*2);
        List<LivingEntity> stoppers = TimestopUtils.getTimeStoppers(entities);

        return !stoppers.isEmpty();
    }
}
