// Stand-in for Minecraft's ActionResult.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;

    /**
     * Discards the result, which Minecraft keeps.
     */
    public ActionResult(ActionResultType type, T result) { this.type = type; }

    public static <T> ActionResult<T> func_226249_b_(T result) { return new ActionResult<>(ActionResultType.CONSUME, result); }
    public static <T> ActionResult<T> func_226251_d_(T result) { return new ActionResult<>(ActionResultType.FAIL, result); }
    public ActionResultType func_188397_a() { return type; }
}
