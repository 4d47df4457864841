/*
 * Drives the community feed, its detail screen, the collect tab and the dynamic screen against the
 * seed data stored at application start. The helpers open MainActivity on a tab, read a row's
 * text, and fetch the stored post whose introduce column matches. Each assertion can therefore
 * check both what the screen shows and what the database holds. The tests depend on the seed
 * contents: the quoted texts, the row positions and the two type 1 posts.
 */
package com.lantanix.pets;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.db.bean.Community;
import com.lantanix.pets.activity.DynamicMsgActivity;
import com.lantanix.pets.activity.MainActivity;
import com.lantanix.pets.activity.PetsZiXunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * performClick checks the radio button, which fires MainActivity's listener. Idling then runs
     * the fragment commit, so the tab's views exist when the activity is returned.
     */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Community stored(String introduce) {
        // Returns the first stored post with that introduce text; get(0) throws if no post has it.
        return Community.find(Community.class, "introduce = ?", introduce).get(0);
    }

    @Test
    public void feedShowsEveryPostLastStoredFirstAndFollowTogglesAndSaves() {
        RecyclerView feed = main(R.id.tab_community).findViewById(R.id.collect_recyclerView);
        List<Community> all = Community.listAll(Community.class);
        // The feed is expected to hold every stored post, with the post stored last in its first
        // row, so it shows the stored order reversed.
        assertEquals(all.size(), feed.getAdapter().getItemCount());
        assertEquals(all.get(all.size() - 1).getIntroduce(), text(feed.getChildAt(0), R.id.text_introduce));

        View row = feed.getChildAt(1); // 狗狗洗澡记, type 0
        Button follow = row.findViewById(R.id.btn_add_gz);
        assertEquals("关注", follow.getText().toString());
        // One click should change the label and set add_gz in the database. The row is looked up
        // again after idling, so the check reads whatever view the list now shows at position 1.
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = feed.getChildAt(1);
        assertEquals("已关注", text(row, R.id.btn_add_gz));
        assertTrue(stored(text(row, R.id.text_introduce)).getAdd_gz());

        // A second click on the same button turns the follow off again, both on screen and in the
        // stored record.
        row.findViewById(R.id.btn_add_gz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关注", text(feed.getChildAt(1), R.id.btn_add_gz));
        assertEquals(false, stored(text(row, R.id.text_introduce)).getAdd_gz());

        // Rebinding position 0's holder with the data of position 1 mimics a recycled view being
        // reused. The follow button must come back visible, so binding has to set its visibility
        // in both cases.
        RecyclerView.ViewHolder recycled = feed.findViewHolderForAdapterPosition(0); // type 1
        feed.getAdapter().bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.btn_add_gz).getVisibility());
    }

    @Test
    public void aPostIsLikedOnceOnly() {
        RecyclerView feed = main(R.id.tab_community).findViewById(R.id.collect_recyclerView);
        String introduce = text(feed.getChildAt(0), R.id.text_introduce);
        // before is the first post's stored like count, read before any tap.
        int before = stored(introduce).getDznum();

        // After the first tap the count must rise by one and has_dz must be set. After the second
        // tap both must stay the same, so a post can be liked only once.
        for (int tap = 0; tap < 2; tap++) {
            feed.getChildAt(0).findViewById(R.id.image_dz).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("" + (before + 1), text(feed.getChildAt(0), R.id.text_dz_count));
            assertEquals(before + 1, stored(introduce).getDznum());
            assertTrue(stored(introduce).isHas_dz());
        }
    }

    @Test
    public void detailShowsThePostThenTheArticleTappedLast() {
        MainActivity main = main(R.id.tab_community);
        RecyclerView feed = main.findViewById(R.id.collect_recyclerView);
        // Clicking the first row starts the detail screen. The intent is only recorded, so
        // detail() builds the activity from it.
        feed.getChildAt(0).performClick();
        ActivityController<PetsZiXunActivity> post = detail(main);
        PetsZiXunActivity detail = post.get();
        assertEquals("带狗狗第一次打疫苗", text(detail.getWindow().getDecorView(), R.id.text_title));
        assertEquals("我", text(detail.getWindow().getDecorView(), R.id.text_author));
        assertEquals("2018/06/15", text(detail.getWindow().getDecorView(), R.id.text_date));
        assertEquals("宠物资讯", detail.getSupportActionBar().getTitle());
        // Pressing home and then destroying the finishing detail clears both global keys. Without
        // that, the article opened next would be hidden behind this post.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        post.pause().stop().destroy();

        main.findViewById(R.id.tab_keep_pets).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.grid_view);
        // The second grid cell opens the second seed article. Its author field stays empty because
        // the article branch sets no author.
        grid.getChildAt(1).performClick();
        detail = detail(main).get();
        assertEquals("猫咪为什么要剪指甲", text(detail.getWindow().getDecorView(), R.id.text_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.text_content).startsWith("指甲太长"));
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.text_author));
    }

    static ActivityController<PetsZiXunActivity> detail(MainActivity main) {
        // getNextStartedActivity returns the oldest recorded intent and removes it, so each call
        // sees a given start only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PetsZiXunActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PetsZiXunActivity.class, next).setup();
    }

    @Test
    public void collectListsFollowedAndTypeOnePostsAndItsButtonToggles() {
        // Following the bath post in the database first adds it to the collect list next to the
        // two type 1 posts, giving three rows.
        stored("每次洗澡都像打仗，今天终于乖乖洗完了。").setAdd_gz(true);
        MainActivity main = main(R.id.tab_collect);
        RecyclerView list = main.findViewById(R.id.collect_recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("医生说它很勇敢，一声都没叫。", text(list.getChildAt(0), R.id.text_introduce));
        // In the collect list a type 1 row has its follow button hidden. Rebinding that holder
        // with the followed post at position 1 must show the button again.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.btn_add_gz).getVisibility());
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(recycled, 1);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.btn_add_gz).getVisibility());

        View row = list.getChildAt(1);
        assertEquals("每次洗澡都像打仗，今天终于乖乖洗完了。", text(row, R.id.text_introduce));
        // Unfollowing from the collect list writes false to the database straight away, without
        // idling the looper.
        row.findViewById(R.id.btn_add_gz).performClick();
        assertEquals(false, stored("每次洗澡都像打仗，今天终于乖乖洗完了。").getAdd_gz());

        // Tapping the row opens the detail screen and passes the post through the global key
        // MessageData, not through the intent.
        row.performClick();
        assertEquals(PetsZiXunActivity.class.getName(), ScreensTest.started(main));
        assertEquals("狗狗洗澡记", ((Community) PetsApplication.mPetsApplication.getGloabData("MessageData")).getTitle());
    }

    @Test
    public void dynamicShowsTypeOnePostsOrTheNoMessageText() {
        DynamicMsgActivity dynamic = Robolectric.buildActivity(DynamicMsgActivity.class).setup().get();
        RecyclerView list = dynamic.findViewById(R.id.collect_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, dynamic.findViewById(R.id.text_no_msg).getVisibility());

        // Deleting every type 1 post leaves the dynamic screen with no rows, so it must show the
        // no-message text.
        Community.deleteAll(Community.class, "type = ?", "1");
        dynamic = Robolectric.buildActivity(DynamicMsgActivity.class).setup().get();
        assertEquals(View.VISIBLE, dynamic.findViewById(R.id.text_no_msg).getVisibility());
        assertEquals(0, ((RecyclerView) dynamic.findViewById(R.id.collect_recyclerView)).getAdapter().getItemCount());
    }
}
