/*
 * Checks the remaining screens one at a time: main tabs and menu, the system message list, the
 * keep-pets tab before and after pets exist, adding a pet, feedback, about, and fans. Started
 * activities are never run; started() takes the next intent recorded on the source activity and
 * returns its class name. Delayed finishes are reached by moving the main looper's clock forward.
 * Toasts and shared preferences are read back to see what a click did.
 */
package com.lantanix.pets;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.db.bean.KeepPets;
import com.db.bean.Pet;
import com.lantanix.pets.activity.AboutUsActivity;
import com.lantanix.pets.activity.AddPetActivity;
import com.lantanix.pets.activity.FansActivity;
import com.lantanix.pets.activity.FeedBackActivity;
import com.lantanix.pets.activity.MainActivity;
import com.lantanix.pets.activity.SystemMsgActivity;
import com.lantanix.pets.fragment.CollectFragment;
import com.lantanix.pets.fragment.CommunityFragmennt;
import com.lantanix.pets.fragment.KeepPetsFragmennt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.lantanix.pets.CommunityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenSwitchesTabsAndItsMenuOpensTheOtherScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no tab clicked, the container already holds the community fragment selected in
        // onCreate.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CommunityFragmennt);
        main.findViewById(R.id.tab_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CollectFragment);

        // clickMenuItem goes through onOptionsItemSelected, so each menu id is checked against the
        // screen it starts.
        shadowOf(main).clickMenuItem(R.id.menu_system_msg);
        assertEquals(SystemMsgActivity.class.getName(), started(main));
        shadowOf(main).clickMenuItem(R.id.menu_about_us);
        assertEquals(AboutUsActivity.class.getName(), started(main));
    }

    @Test
    public void systemMessagesListTheStoredMessages() {
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.system_msg_recyclerView);
        // The three rows match the three seed messages, and row 0 holds the first seed message, so
        // the list keeps the stored order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("系统通知", text(list.getChildAt(0), R.id.text_user));
        assertEquals("欢迎来到宠物社区，快去添加你的爱宠吧。", text(list.getChildAt(0), R.id.text_msg));
        assertEquals("2018/06/01", text(list.getChildAt(0), R.id.text_date));
    }

    @Test
    public void keepPetsPromptsForAPetThenShowsTheNewestAndTheArticles() {
        MainActivity main = CommunityTest.main(R.id.tab_keep_pets);
        // With no pets stored, the prompt layout is visible and the grid holds the four seed
        // articles.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_pets).getVisibility());
        assertEquals(4, ((android.widget.GridView) main.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals("作者", new KeepPets("标题", "作者", "", 0).getAuthor());
        main.findViewById(R.id.layout_no_pets).performClick();
        assertEquals(AddPetActivity.class.getName(), started(main));

        // Two pets are saved and onResume is called by hand so the fragment reads them again. The
        // prompt is then hidden, and the card shows the pet saved last, with its fields prefixed
        // by their labels.
        new Pet("豆豆", 0, "柯基", "2017/03/01", 0).save();
        new Pet("咪咪", 1, "英短", "2018/01/02", 1).save();
        KeepPetsFragmennt fragment = (KeepPetsFragmennt) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        fragment.onResume();
        View view = fragment.getView();
        assertEquals(View.GONE, view.findViewById(R.id.layout_no_pets).getVisibility());
        assertEquals("咪咪", text(view, R.id.text_nick));
        assertEquals("品种: 英短", text(view, R.id.text_type));
        assertEquals("生日: 2018/01/02", text(view, R.id.text_date));
        // The card's sex picture for 咪咪 must be the keep_pets_man drawable.
        assertEquals(R.drawable.keep_pets_man, shadowOf(((ImageView) view.findViewById(R.id.image_sex)).getDrawable()).getCreatedFromResId());
        view.findViewById(R.id.image_add).performClick();
        assertEquals(AddPetActivity.class.getName(), started(main));
    }

    @Test
    public void addPetSavesWhatIsTypedAndCancelSavesNothing() {
        AddPetActivity cancel = Robolectric.buildActivity(AddPetActivity.class).setup().get();
        // Cancel finishes the screen and saves no pet.
        cancel.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancel.isFinishing());
        assertEquals(0, Pet.count(Pet.class));

        AddPetActivity add = Robolectric.buildActivity(AddPetActivity.class).setup().get();
        assertEquals("我的爱宠", add.getSupportActionBar().getTitle());
        ((EditText) add.findViewById(R.id.edittext_nick)).setText("咪咪");
        ((EditText) add.findViewById(R.id.edittext_type)).setText("英短");
        ((EditText) add.findViewById(R.id.edittext_born)).setText("2018/01/02");
        // Dog and then cat leaves cat checked, since the last click wins. With man checked as
        // well, the saved pet has type 1 and sex 1.
        add.findViewById(R.id.radio_button_dog).performClick();
        add.findViewById(R.id.radio_button_cat).performClick();
        add.findViewById(R.id.radio_button_man).performClick();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<Pet> pets = Pet.listAll(Pet.class);
        assertEquals(1, pets.size());
        assertEquals("咪咪", pets.get(0).getPetname());
        assertEquals("英短", pets.get(0).getPetstyle());
        assertEquals("2018/01/02", pets.get(0).getPetborndate());
        assertEquals(1, pets.get(0).getPetsex());
        assertEquals(1, pets.get(0).getPetType());
        // The screen is still open right after saving and has finished once the looper's clock
        // moves 2000 ms forward, so the close is posted with a delay of at most 2000 ms.
        assertFalse(add.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(add.isFinishing());
    }

    @Test
    public void feedbackPromptsWhenEmptyAndAppendsEachText() {
        PetsApplication app = PetsApplication.mPetsApplication;
        FeedBackActivity first = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty text only shows a prompt and writes nothing to the feedbback preference.
        first.findViewById(R.id.btn_feedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(app.getSharePreference("feedbback"));

        ((EditText) first.findViewById(R.id.text_feedback_content)).setText("a");
        first.findViewById(R.id.btn_feedback).performClick();
        assertEquals("感谢您的反馈,客服会持续跟进您的问题", ShadowToast.getTextOfLatestToast());
        // After 1500 ms of looper time the screen has finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(first.isFinishing());

        FeedBackActivity second = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) second.findViewById(R.id.text_feedback_content)).setText("b");
        second.findViewById(R.id.btn_feedback).performClick();
        // A second feedback is appended to the first with ### between them, so "a" followed by "b"
        // gives "a###b".
        assertEquals("a###b", app.getSharePreference("feedbback"));
    }

    @Test
    public void aboutUsShowsTitleChannelAndVersionFromTheManifest() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", about.getSupportActionBar().getTitle());
        // DISPLAY_HOME_AS_UP is the flag UITools.setTitle turns on, so the up arrow is shown.
        assertTrue((about.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The version line is expected to be a channel name and a version name joined by one
        // space.
        assertEquals("app_android_lantanix 1.0.1", text(about.getWindow().getDecorView(), R.id.text_version));
    }

    @Test
    public void fansShowsItsLayout() {
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        // Fans is checked only for having inflated something into the content view.
        assertTrue(((android.view.ViewGroup) fans.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
