/*
 * Resolves layout resource ids to generated binding classes and back. getDataBinder picks a
 * binding by layout id, then uses requireTag to confirm the root view carries the matching
 * "layout/<name>_0" tag before constructing it. getLayoutId does the reverse lookup from that tag
 * string to the id. convertBrIdToString reads binding-variable names from the InnerBrLookup table,
 * whose indexes line up with the constants in BR. Layouts not listed in the switches yield null or
 * 0, so the caller can treat them as unknown to this mapper.
 */
package android.databinding;

import android.view.View;

import com.prisanex.R;
import com.prisanex.databinding.ActivityListBinding;
import com.prisanex.databinding.DfPicListBinding;
import com.prisanex.databinding.DfPicViewBinding;
import com.prisanex.databinding.DfPrivacyPolicyBinding;
import com.prisanex.databinding.DialAlert1Binding;
import com.prisanex.databinding.DialProgressBinding;
import com.prisanex.databinding.HeaderBinding;
import com.prisanex.databinding.RowRvCardPicBinding;
import com.prisanex.databinding.RowRvPicBinding;
import com.prisanex.databinding.RowRvPicViewBinding;

class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    /**
     * Unknown layout ids fall through to null without touching the view. Known ids throw when the
     * tag is missing or does not match, so a view inflated from a different layout variant is
     * rejected instead of being bound to the wrong class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is only read once the layout id is known to this mapper
        Object tag;
        switch (layoutId) {
            case R.layout.activity_list:
                tag = requireTag(view);
                // The literal is the receiver of equals and requireTag has already ruled out null,
                // so a tag of another type simply fails the comparison. For example, a view tagged
                // "layout/activity_list_0" passes, while one tagged "layout/activity_list_1"
                // reaches the throw below.
                if ("layout/activity_list_0".equals(tag)) {
                    return new ActivityListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
            case R.layout.df_pic_list:
                tag = requireTag(view);
                if ("layout/df_pic_list_0".equals(tag)) {
                    return new DfPicListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for df_pic_list is invalid. Received: " + tag);
            case R.layout.df_pic_view:
                tag = requireTag(view);
                if ("layout/df_pic_view_0".equals(tag)) {
                    return new DfPicViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for df_pic_view is invalid. Received: " + tag);
            case R.layout.df_privacy_policy:
                tag = requireTag(view);
                if ("layout/df_privacy_policy_0".equals(tag)) {
                    return new DfPrivacyPolicyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for df_privacy_policy is invalid. Received: " + tag);
            case R.layout.dial_alert_1:
                tag = requireTag(view);
                if ("layout/dial_alert_1_0".equals(tag)) {
                    return new DialAlert1Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dial_alert_1 is invalid. Received: " + tag);
            case R.layout.dial_progress:
                tag = requireTag(view);
                if ("layout/dial_progress_0".equals(tag)) {
                    return new DialProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dial_progress is invalid. Received: " + tag);
            case R.layout.header:
                tag = requireTag(view);
                if ("layout/header_0".equals(tag)) {
                    return new HeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
            case R.layout.row_rv_card_pic:
                tag = requireTag(view);
                if ("layout/row_rv_card_pic_0".equals(tag)) {
                    return new RowRvCardPicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_rv_card_pic is invalid. Received: " + tag);
            case R.layout.row_rv_pic:
                tag = requireTag(view);
                if ("layout/row_rv_pic_0".equals(tag)) {
                    return new RowRvPicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_rv_pic is invalid. Received: " + tag);
            case R.layout.row_rv_pic_view:
                tag = requireTag(view);
                if ("layout/row_rv_pic_view_0".equals(tag)) {
                    return new RowRvPicViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_rv_pic_view is invalid. Received: " + tag);
        }
        // Reached only for layout ids not listed in the switch.
        return null;
    }

    /**
     * Returns the view's tag, throwing a RuntimeException when it is null so every case above
     * reports a missing tag the same way.
     */
    private static Object requireTag(View view) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return tag;
    }

    /**
     * The multi-root overload returns null for every layout id, so none of these layouts is bound
     * from an array of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for any unrecognised tag, so callers test
        // for 0 instead of catching an exception.
        if (tag == null) {
            return 0;
        }
        // Each tag string maps back to the layout id that getDataBinder checks it against; for
        // example "layout/dial_alert_1_0" gives R.layout.dial_alert_1.
        switch (tag) {
            case "layout/activity_list_0":
                return R.layout.activity_list;
            case "layout/df_pic_list_0":
                return R.layout.df_pic_list;
            case "layout/df_pic_view_0":
                return R.layout.df_pic_view;
            case "layout/header_0":
                return R.layout.header;
            case "layout/df_privacy_policy_0":
                return R.layout.df_privacy_policy;
            case "layout/dial_progress_0":
                return R.layout.dial_progress;
            case "layout/dial_alert_1_0":
                return R.layout.dial_alert_1;
            case "layout/row_rv_card_pic_0":
                return R.layout.row_rv_card_pic;
            case "layout/row_rv_pic_0":
                return R.layout.row_rv_pic;
            case "layout/row_rv_pic_view_0":
                return R.layout.row_rv_pic_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The table has one entry, so only id 0 yields a name ("_all"). Negative ids, or ids of 1
        // and above, return null instead of throwing.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds binding-variable names indexed by their BR id; position 0 matches BR._all.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{"_all"};

        private InnerBrLookup() {
        }
    }
}
