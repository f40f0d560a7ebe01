/*
 * Holds public static int constants, one per loading or progress variant, named by shape and
 * colour suffix; callers read them by field name and nothing here computes or checks them.
 */
package app.chat.ui;

public final class ProgressIds {
    /**
     * The four basic_loading fields are blank finals assigned in the static block below, so unlike
     * the fields initialised inline they are not compile-time constants: other classes read them
     * at run time instead of inlining them, and they cannot be switch case labels.
     */
    public static final int basic_loading_blue050;
    public static final int basic_loading_coral050;
    public static final int basic_loading_grey040;
    public static final int basic_loading_white;
    public static final int circular_done_progressbar_blue050 = 2131755012;
    public static final int circular_done_progressbar_coral050 = 2131755013;
    public static final int circular_loading_blue050 = 2131755014;
    public static final int circular_loading_coral050 = 2131755015;
    public static final int circular_progressbar_blue050 = 2131755016;
    public static final int circular_progressbar_coral050 = 2131755017;
    public static final int linear_done_progressbar_blue050 = 2131755019;
    public static final int linear_done_progressbar_coral050 = 2131755020;
    public static final int linear_progressbar_blue050 = 2131755021;
    public static final int linear_progressbar_coral050 = 2131755022;

    static {
        // Each blank final must be assigned exactly once in this block, or the class will not
        // compile.
        basic_loading_blue050 = 2131755008;
        basic_loading_coral050 = 2131755009;
        basic_loading_grey040 = 2131755010;
        basic_loading_white = 2131755011;
    }
}
