package cn.renberel.app.martbrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.SeePictureActivity;
import cn.renberel.app.modules.home.activity.A_MartCommentActivity;
import cn.renberel.app.modules.home.activity.New_MartProductDetailActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;

/** A product opened by its link (the cart's databank://ItemDetail): variants, cart, comments. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    @Rule
    public StandIn server = new StandIn("martbrowse");

    @Before
    @After
    public void emptyCart() {
        AppSession.getInstance().saveShoppingCar(RuntimeEnvironment.getApplication(), new ShoppingCar("", 0));
    }

    private New_MartProductDetailActivity open() throws Exception {
        // The link carries the item id and its mall source id and type as query parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("databank://ItemDetail?itemId=7&mallSourceId=1&mallSourceType=1"));
        // The intent keeps its VIEW action and data but gets the class resolved from the manifest.
        // The test thus also proves the link maps to `New_MartProductDetailActivity`; if nothing
        // handles it, `resolveActivity` returns null and this throws.
        link.setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        New_MartProductDetailActivity detail = Robolectric.buildActivity(New_MartProductDetailActivity.class, link).setup().get();
        MartBrowseTest.waitFor(server, "/item/getitemdetail_1_1.ashx");
        return detail;
    }

    /**
     * Collects check boxes depth first in child order into `found` and returns that same list. A
     * `CheckBox` is not a `ViewGroup`, so the walk never looks inside one.
     */
    private static List<CheckBox> boxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox) {
            found.add((CheckBox) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                boxes(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void addsTheChosenVariantToTheCart() throws Exception {
        New_MartProductDetailActivity detail = open();
        detail.findViewById(R.id.tv_parameter).performClick();
        // The parameter dialog lists each parameter as "name：value" on its own line.
        assertEquals("粘度：5W-40\n容量：4L", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        // no variant chosen yet: adding asks for one first
        detail.findViewById(R.id.btn_add_cart).performClick();
        // The latest dialog is now the variant picker opened by the first add-to-cart tap.
        Dialog filter = ShadowDialog.getLatestDialog();
        LinearLayout content = (LinearLayout) filter.findViewById(R.id.lLayout_content);
        List<CheckBox> values = boxes(content, new ArrayList<CheckBox>());
        // Two variant values are shown: index 0 is 5W-30 and index 1 is 5W-40.
        assertEquals(2, values.size());
        // 5W-40 has none in stock
        values.get(1).performClick();
        assertEquals("该属性商品库存不足，无法选择", ShadowToast.getTextOfLatestToast());
        // Choosing 5W-30 shows its own price, ￥289.00, written with the full-width sign.
        values.get(0).performClick();
        assertEquals("￥289.00", ((TextView) filter.findViewById(R.id.tv_Price)).getText().toString());
        // One tap on `btnAdd` before confirming with `tvSure` makes the summary read 2 items.
        filter.findViewById(R.id.btnAdd).performClick();
        filter.findViewById(R.id.tvSure).performClick();
        assertEquals("已选：5W-30 2件", ((TextView) detail.findViewById(R.id.tv_choose_spec)).getText().toString());

        // Lets work posted to the main looper while the picker closed run before the second add
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.btn_add_cart).performClick();
        MartBrowseTest.waitFor(server, "/shopping/ShoppingCart/AddItems_3_0.ashx");
        String body = Uri.decode(server.last("/shopping/ShoppingCart/AddItems_3_0.ashx").getBody().readUtf8());
        // The cart request sends the variant's id 71, not the product id 7, and both fields are
        // sent as JSON strings.
        assertTrue(body, body.contains("\"itemId\":\"71\"") && body.contains("\"itemCount\":\"2\""));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The session cart is expected to report 4 after this add, with the cart emptied to 0
        // before the test.
        assertEquals(4, AppSession.getInstance().getShoppingCar(detail).getQuantity());
    }

    @Test
    public void listsTheCommentsInTwoTabsAndShowsTheirPhotos() throws Exception {
        New_MartProductDetailActivity detail = open();
        detail.findViewById(R.id.tv_comment_all).performClick();
        A_MartCommentActivity comments = MartBrowseTest.follow(detail);
        MartBrowseTest.waitFor(server, "/Item/getitemcomment_2_1.ashx");

        // `tabFragment` is read straight from the activity; each tab's title text shows its count:
        // 3 in all, 1 with photos.
        TabWidget tabs = comments.tabFragment.getTabHost().getTabWidget();
        assertEquals("全部评论(3)", ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals("晒图相册(1)", ((TextView) tabs.getChildTabViewAt(1).findViewById(android.R.id.title)).getText().toString());
        String request = Uri.decode(server.last("/Item/getitemcomment_2_1.ashx").getBody().readUtf8());
        // The first comments request is for the all-comments tab: `itemId=7` with `imageFilter=0`.
        assertTrue(request, request.contains("itemId=7") && request.contains("imageFilter=0"));

        // The comment list has no id looked up here, so `findList` returns the first visible
        // `ListView` under the decor view; row 0 is built with a null parent.
        View row = findList(comments.getWindow().getDecorView()).getAdapter().getView(0, null, null);
        row.findViewById(R.id.ll_photoContainer).performClick();
        Intent photos = shadowOf(comments).getNextStartedActivity();
        assertEquals(SeePictureActivity.class.getName(), photos.getComponent().getClassName());
        // Tapping the photo container must open `SeePictureActivity` with the comment's image
        // URLs, the first being b1.jpg.
        assertEquals("http://img.example/b1.jpg", photos.getStringArrayListExtra("imageUrls").get(0));
    }

    /**
     * Returns the first `ListView` found depth first that `isShown`, so a list in a hidden tab is
     * passed over. It returns null if none is visible.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
