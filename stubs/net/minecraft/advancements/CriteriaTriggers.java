// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ConsumeItemTrigger;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
