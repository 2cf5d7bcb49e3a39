/*
 * Binds one product card from each of the three adapters to the same record, then checks the price
 * texts, the bottom image, and the colours, backgrounds and visibility of the tags. cards builds a
 * JSON record with every tag filled and typed "1", applies the given changes, and parses the
 * result with Gson into each adapter's own bean type. bind then creates and binds position 0 in a
 * throwaway RecyclerView. The returned array always holds the home card at index 0, the category
 * card at 1 and the recommendation card at 2.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tag, colour and image rules of HomeBottomAdapter (home page), HomeSecondAdapter (category
 * page) and RecommendListAdapter (recommendations).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductAdapterTest {
    /**
     * Each tag field gets its own key as its text, so every tag is non-empty unless a change
     * empties it.
     */
    private static final String[] KEYS = {"topTagOne", "topTagSec", "midTagOne", "midTagSec", "midTagThird"};
    private final Gson gson = new Gson();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** One product card from each adapter, for a record with every tag filled, type "1", and the given changes. */
    private View[] cards(String... changes) {
        JsonObject json = new JsonObject();
        json.addProperty("name", "相机");
        json.addProperty("dayPrice", 3.99);
        json.addProperty("oriPrice", 8.5);
        for (String key : KEYS) {
            json.addProperty(key, key);
            json.addProperty(key + "Type", "1");
        }
        // Changes are key/value pairs applied after the defaults, so a change wins; for example,
        // ("topTagOneType", "2") turns that type from "1" to "2". An odd count throws on the
        // missing value, and a null value is stored as JSON null and parses to a null field.
        for (int i = 0; i < changes.length; i += 2) {
            json.addProperty(changes[i], changes[i + 1]);
        }
        return new View[]{
                bind(new HomeBottomAdapter(Collections.singletonList(
                        gson.fromJson(json, HomeInfoListBean.DataBean.ProductsBean.RecordsBean.class)))),
                bind(new HomeSecondAdapter(Collections.singletonList(
                        gson.fromJson(json, CateProductBean.DataBean.ProductsBean.RecordsBean.class)))),
                bind(new RecommendListAdapter(Collections.singletonList(
                        gson.fromJson(json, RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean.class))))};
    }

    private View bind(BaseQuickAdapter<?, BaseViewHolder> adapter) {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // Creates and binds a holder for position 0 directly, without a layout pass, so the
        // returned view carries exactly what the bind set.
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static TextView text(View card, int id) {
        return card.findViewById(id);
    }

    private static String shown(View card, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // One letter per id, in the order given; for example, "V-V" means the first and third
            // are visible.
            out.append(card.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
        }
        return out.toString();
    }

    private int color(int id) {
        // Resolves the colour resource to the ARGB value that getCurrentTextColor returns, so the
        // two can be compared.
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void pricesAndBottomImage() {
        for (View card : cards("bottom", "img/bottom_hot.png")) {
            assertEquals("相机", text(card, R.id.homeListTitle).getText().toString());
            assertEquals("3.99", text(card, R.id.homeListPrice).getText().toString());
            // The original price is shown with "元/天" appended and is struck through.
            assertEquals("8.5元/天", text(card, R.id.tvNewPrice).getText().toString());
            assertTrue((text(card, R.id.tvNewPrice).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            assertEquals(View.VISIBLE, card.findViewById(R.id.homeBottomImg).getVisibility());
        }
        for (View card : cards("bottom", "")) {
            // The bottom image hides both for an empty "bottom" and for a record without the key.
            assertEquals(View.GONE, card.findViewById(R.id.homeBottomImg).getVisibility());
        }
        for (View card : cards()) {
            assertEquals(View.GONE, card.findViewById(R.id.homeBottomImg).getVisibility());
        }
    }

    @Test
    public void topTagStyleFollowsItsType() {
        String[] types = {"1", "2", "3", "9"};
        // The arrays are parallel by index; for example, type "3" expects
        // home_bottom_zhima_black_bg with yellow text. Both top tags get the same type in each
        // round.
        int[] backgrounds = {R.drawable.home_bottom_zhima_bg, R.drawable.home_bottom_jisu_bg,
                R.drawable.home_bottom_zhima_black_bg, R.drawable.home_bottom_zhima_tou_bg};
        int[] colors = {R.color.white, R.color.black, R.color.yellow, R.color.oringe};
        for (int i = 0; i < types.length; i++) {
            for (View card : cards("topTagOneType", types[i], "topTagSecType", types[i])) {
                for (int id : new int[]{R.id.tvTopOne, R.id.tvTopTwo}) {
                    assertEquals(color(colors[i]), text(card, id).getCurrentTextColor());
                    assertEquals(backgrounds[i], shadowOf(card.findViewById(id).getBackground()).getCreatedFromResId());
                }
            }
        }
        // home and category pages: the two top tags show together or not at all
        for (View card : Arrays.copyOf(cards("topTagOne", ""), 2)) {
            assertEquals("VV", shown(card, R.id.tvTopOne, R.id.tvTopTwo));
        }
        // Arrays.copyOf with length 2 keeps the home and category cards and leaves out the
        // recommendation card, so only those two cards are checked for showing both top tags or
        // neither.
        for (View card : Arrays.copyOf(cards("topTagOne", "", "topTagSec", ""), 2)) {
            assertEquals("--", shown(card, R.id.tvTopOne, R.id.tvTopTwo));
        }
    }

    @Test
    public void middleTagColourAndVisibility() {
        // grey follows the type codes 2, 2, 3, whatever the tags' texts are (a missing one too)
        int[] colors = {R.color.oringe, R.color.green, R.color.hui};
        // The three middle tags share one colour, chosen by the three type codes together. Types
        // 1,1,1 give orange; 2,1,1 give green even though the texts were changed to "2" and "3";
        // 2,2,3 give grey.
        View[][] cards = {
                cards(),
                cards("midTagOneType", "2", "midTagSec", "2", "midTagThird", "3"),
                cards("midTagOneType", "2", "midTagSecType", "2", "midTagThirdType", "3", "midTagSec", null)};
        for (int i = 0; i < colors.length; i++) {
            for (View card : cards[i]) {
                for (int id : new int[]{R.id.tvCenterOne, R.id.tvCenterTwo, R.id.tvCenterThree}) {
                    assertEquals(color(colors[i]), text(card, id).getCurrentTextColor());
                }
            }
        }
        // home page: the first two show as a group, the third by its own text; the others: each by its own text
        View[] oneOnly = cards("midTagSec", "", "midTagThird", "");
        // Only the first middle text is set here: the home card still shows the pair, while the
        // category card shows the first tag alone. twoOnly mirrors this with only the second text
        // set.
        assertEquals("VV-", shown(oneOnly[0], R.id.tvCenterOne, R.id.tvCenterTwo, R.id.tvCenterThree));
        assertEquals("V--", shown(oneOnly[1], R.id.tvCenterOne, R.id.tvCenterTwo, R.id.tvCenterThree));
        View[] twoOnly = cards("midTagOne", "", "midTagThird", "");
        assertEquals("VV-", shown(twoOnly[0], R.id.tvCenterOne, R.id.tvCenterTwo, R.id.tvCenterThree));
        assertEquals("-V-", shown(twoOnly[1], R.id.tvCenterOne, R.id.tvCenterTwo, R.id.tvCenterThree));
        // With all three texts empty, every card, the recommendation card included, hides all
        // three middle tags.
        for (View card : cards("midTagOne", "", "midTagSec", "", "midTagThird", "")) {
            assertEquals("---", shown(card, R.id.tvCenterOne, R.id.tvCenterTwo, R.id.tvCenterThree));
        }
    }
}
