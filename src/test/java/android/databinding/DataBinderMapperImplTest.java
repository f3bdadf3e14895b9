/*
 * Robolectric tests of the mapper that the data binding library builds. The first test checks that
 * each of the ten app layouts inflates to its own binding class and that the root tag maps back to
 * that layout's id. The others check refusals and misses: a view tagged for a different layout
 * throws an IllegalArgumentException that names both layouts, and an untagged view throws a plain
 * RuntimeException. Unknown layouts, empty view arrays, unknown tags and unknown ids give null or
 * 0.
 */
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Built from the Robolectric application, so the app's layouts and ids resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    /**
     * The mapper as the data binding library creates it.
     */
    private final DataBinderMapper mapper = new DataBinderMapper();

    @Test
    public void everyLayoutInflatesToItsBindingAndItsTagMapsBack() {
        // The two arrays pair by index: layouts[i] must inflate to bindings[i], so a new layout
        // needs its binding at the same position.
        int[] layouts = {R.layout.activity_list, R.layout.df_pic_list, R.layout.df_pic_view, R.layout.df_privacy_policy,
                R.layout.dial_alert_1, R.layout.dial_progress, R.layout.header, R.layout.row_rv_card_pic,
                R.layout.row_rv_pic, R.layout.row_rv_pic_view};
        Class<?>[] bindings = {ActivityListBinding.class, DfPicListBinding.class, DfPicViewBinding.class, DfPrivacyPolicyBinding.class,
                DialAlert1Binding.class, DialProgressBinding.class, HeaderBinding.class, RowRvCardPicBinding.class,
                RowRvPicBinding.class, RowRvPicViewBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // A null parent with attach set to false gives a standalone root whose tag the mapper
            // can read.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertEquals(bindings[i], binding.getClass());
            // The plain tag holds the layout's name, such as layout/header_0 for the header, while
            // the binding itself is stored under an id tag; the mapper must turn that name back
            // into layouts[i].
            assertEquals(layouts[i], mapper.getLayoutId((String) binding.getRoot().getTag()));
        }
        // Spot checks that nested and deep lookups found their views: the header's button inside
        // the list screen, the banner, and a card's title.
        ActivityListBinding list = DataBindingUtil.inflate(inflater, R.layout.activity_list, null, false);
        assertEquals(R.id.flRight, list.header.flRight.getId());
        assertEquals(R.id.bannerAd, list.bannerAd.getId());
        RowRvCardPicBinding card = DataBindingUtil.inflate(inflater, R.layout.row_rv_card_pic, null, false);
        assertEquals(R.id.tvTitle, card.tvTitle.getId());
    }

    @Test
    public void aViewWithAnotherLayoutsTagIsRefused() {
        // Inflated without data binding, so the root carries only the header's layout tag.
        View header = inflater.inflate(R.layout.header, null);
        try {
            // Asking for row_rv_pic with a header view must fail; the message names the wanted
            // layout and the tag it received.
            mapper.getDataBinder(null, header, R.layout.row_rv_pic);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for row_rv_pic is invalid. Received: layout/header_0", expected.getMessage());
        }
    }

    @Test
    public void aViewWithoutATagIsRefused() {
        try {
            // A bare FrameLayout has no tag at all; the test requires a RuntimeException of
            // exactly that class, not a subclass such as IllegalArgumentException.
            mapper.getDataBinder(null, new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.header);
            fail();
        } catch (RuntimeException expected) {
            assertEquals(RuntimeException.class, expected.getClass());
        }
    }

    @Test
    public void unknownLayoutsTagsAndIdsMapToNothing() {
        // Layout id 0 matches no layout, so the result is null rather than an exception.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.header, null), 0));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.header));
        // Unknown and null tags both map to 0, which is not a layout id.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 has the library's catch-all name, while ids 1 and -1 have no name.
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(-1));
    }
}
