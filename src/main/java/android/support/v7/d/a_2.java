/*
 * Holds fixed int constants in two nested classes: the styleable classes pair attribute arrays
 * with index constants that name positions in those arrays, and dimen lists named values. Nothing
 * here runs logic, so correctness rests on each index matching the position of its attribute in
 * the array it names.
 */
package android.support.v7.d;

public final class a_2 {

    /**
     * Each index constant is only valid against the array whose name forms its prefix.
     */
    public static final class styleable {
        /**
         * Indices 0 to 2 follow the FontFamilyFont array: font, then fontStyle, then fontWeight.
         */
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * Indices 0 to 5 follow the FontFamily array: authority, certs, fetch strategy, fetch
         * timeout, package and query.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * descendantFocusability is index 1 and orientation index 0 because the RecyclerView array
         * lists android.R.attr.orientation first, so check the array, not the order in which these
         * constants are declared.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        /**
         * The app-defined attributes take indices 2 to 10, after the two platform ones.
         */
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        /**
         * Reordering, adding or removing an entry in any array shifts the positions that the index
         * constants above must match.
         */
        public static final int[] FontFamily = new int[]{milefen.elitiv.com.calculatorvamal.R.attr.fontProviderAuthority, milefen.elitiv.com.calculatorvamal.R.attr.fontProviderCerts, milefen.elitiv.com.calculatorvamal.R.attr.fontProviderFetchStrategy, milefen.elitiv.com.calculatorvamal.R.attr.fontProviderFetchTimeout, milefen.elitiv.com.calculatorvamal.R.attr.fontProviderPackage, milefen.elitiv.com.calculatorvamal.R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{milefen.elitiv.com.calculatorvamal.R.attr.font, milefen.elitiv.com.calculatorvamal.R.attr.fontStyle, milefen.elitiv.com.calculatorvamal.R.attr.fontWeight};
        /**
         * There are eleven entries, matching indices 0 through 10, and the platform attributes
         * come from android.R while the rest come from the app's own R class.
         */
        public static final int[] RecyclerView = new int[]{android.R.attr.orientation, android.R.attr.descendantFocusability, milefen.elitiv.com.calculatorvamal.R.attr.fastScrollEnabled, milefen.elitiv.com.calculatorvamal.R.attr.fastScrollHorizontalThumbDrawable, milefen.elitiv.com.calculatorvamal.R.attr.fastScrollHorizontalTrackDrawable, milefen.elitiv.com.calculatorvamal.R.attr.fastScrollVerticalThumbDrawable, milefen.elitiv.com.calculatorvamal.R.attr.fastScrollVerticalTrackDrawable, milefen.elitiv.com.calculatorvamal.R.attr.layoutManager, milefen.elitiv.com.calculatorvamal.R.attr.reverseLayout, milefen.elitiv.com.calculatorvamal.R.attr.spanCount, milefen.elitiv.com.calculatorvamal.R.attr.stackFromEnd};
    }

    /**
     * These values are fixed literals with no derivation in this file; the twenty-six names map to
     * distinct values, listed in ascending order.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165258;
        public static final int compat_button_inset_vertical_material = 2131165259;
        public static final int compat_button_padding_horizontal_material = 2131165260;
        public static final int compat_button_padding_vertical_material = 2131165261;
        public static final int compat_control_corner_material = 2131165262;
        public static final int fastscroll_default_thickness = 2131165303;
        public static final int fastscroll_margin = 2131165304;
        public static final int fastscroll_minimum_range = 2131165305;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165313;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165314;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165315;
        public static final int notification_action_icon_size = 2131165316;
        public static final int notification_action_text_size = 2131165317;
        public static final int notification_big_circle_margin = 2131165318;
        public static final int notification_content_margin_start = 2131165319;
        public static final int notification_large_icon_height = 2131165320;
        public static final int notification_large_icon_width = 2131165321;
        public static final int notification_main_column_padding_top = 2131165322;
        public static final int notification_media_narrow_margin = 2131165323;
        public static final int notification_right_icon_size = 2131165324;
        public static final int notification_right_side_padding_top = 2131165325;
        public static final int notification_small_icon_background_padding = 2131165326;
        public static final int notification_small_icon_size_as_large = 2131165327;
        public static final int notification_subtext_size = 2131165328;
        public static final int notification_top_pad = 2131165329;
        public static final int notification_top_pad_large_text = 2131165330;
    }
}
