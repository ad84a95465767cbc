/*
 * Counts and removes a given item across the stacks in f_35974_ of the player's m_150109_ object.
 * Items are matched by identity with ==.
 */
package net.miremex.discrafted.utils;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class InventoryUtils {

    public static boolean checkForItem(Player player, Item targetItem, int requiredAmount) {
        int totalCount = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == targetItem) {
                totalCount += stack.m_41613_();
                // Returns as soon as the running total suffices. With stacks of 10 and 5 and 12
                // required, the total goes 10, then 15, so it returns true on the second stack.
                // With no matching stack the result is false, even for a required amount of 0.
                if (totalCount >= requiredAmount) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void removeItem(Player player, Item targetItem, int amountToRemove) {
        int remainingToRemove = amountToRemove;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == targetItem) {
                int stackCount = stack.m_41613_();
                // Removing 12 from stacks of 10 and 5 sets the first stack to 0, leaving 2. The
                // second stack is larger than 2, so it is cut by 2 to 3 and the loop stops. If the
                // matching stacks hold too little, all are emptied and the remainder goes
                // unremoved.
                if (stackCount > remainingToRemove) {
                    stack.m_41774_(remainingToRemove);
                    break;
                } else {
                    remainingToRemove -= stackCount;
                    stack.m_41764_(0);
                }
            }
        }
    }
}
