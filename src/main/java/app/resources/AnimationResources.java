/*
 * Assigns each name a fixed integer through a public static final int field, with values rising
 * strictly in declaration order. Most fields take their value inline, while eight are blank finals
 * that the static block fills in, each with the number that fits its place in that order.
 */
package app.resources;

public final class AnimationResources {
    public static final int design_appbar_state_list_animator = 2130837504;

    /**
     * Blank final: the static block gives it 2130837505, which keeps it between its neighbours
     * 2130837504 and 2130837515.
     */
    public static final int design_fab_hide_motion_spec;

    public static final int design_fab_show_motion_spec;

    public static final int linear_indeterminate_line1_head_interpolator = 2130837515;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130837516;

    public static final int linear_indeterminate_line2_head_interpolator = 2130837517;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130837518;

    public static final int mtrl_btn_state_list_anim = 2130837519;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837520;

    public static final int mtrl_card_state_list_anim = 2130837521;

    public static final int mtrl_chip_state_list_anim = 2130837522;

    /**
     * This field and the three below it get 2130837523 to 2130837526 in the static block, filling
     * the gap after 2130837522.
     */
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec;

    public static final int mtrl_extended_fab_hide_motion_spec;

    public static final int mtrl_extended_fab_show_motion_spec;

    public static final int mtrl_extended_fab_state_list_animator = 2130837527;

    public static final int mtrl_fab_hide_motion_spec = 2130837528;

    public static final int mtrl_fab_show_motion_spec = 2130837529;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Because these eight are not constant expressions, they cannot be switch case labels, and
        // other classes read them at run time instead of inlining them.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837523;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837524;
        mtrl_extended_fab_hide_motion_spec = 2130837525;
        mtrl_extended_fab_show_motion_spec = 2130837526;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
        mtrl_fab_transformation_sheet_expand_spec = 2130837531;
    }
}
