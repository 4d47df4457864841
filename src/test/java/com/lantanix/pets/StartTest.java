/*
 * Checks what application start leaves behind. It counts the seed records after the first
 * onCreate, then checks that a further onCreate adds no rows. It also checks the guest account the
 * login screen makes and where its button leads. The expected counts of 5, 4 and 3 are the element
 * counts of the three seed files, so editing a seed file means updating them.
 */
package com.lantanix.pets;

import android.content.Intent;
import android.widget.Button;

import com.db.bean.Community;
import com.db.bean.KeepPets;
import com.db.bean.SystemMsg;
import com.lantanix.pets.activity.GuestLoginActivity;
import com.lantanix.pets.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartStoresTheSeedOnceAndASecondStartNothingMore() {
        PetsApplication app = (PetsApplication) RuntimeEnvironment.getApplication();
        assertEquals(5, Community.count(Community.class));
        assertEquals(4, KeepPets.count(KeepPets.class));
        assertEquals(3, SystemMsg.count(SystemMsg.class));

        // Calling onCreate again on the same application, with records already stored, must not
        // seed again, so the counts stay at 5, 4 and 3.
        app.onCreate();
        assertEquals(5, Community.count(Community.class));
        assertEquals(4, KeepPets.count(KeepPets.class));
        assertEquals(3, SystemMsg.count(SystemMsg.class));
    }

    @Test
    public void guestAccountIsMadeOnceAndTheButtonOpensTheMainScreen() {
        PetsApplication app = PetsApplication.mPetsApplication;
        // Opening the login screen creates the account: "Guest" followed by one to four digits,
        // and a password of one to six digits.
        GuestLoginActivity login = Robolectric.buildActivity(GuestLoginActivity.class).setup().get();
        String account = app.getSharePreference("account");
        String passward = app.getSharePreference("passward");
        assertTrue(account.matches("Guest\\d{1,4}"));
        assertTrue(passward.matches("\\d{1,6}"));

        // A second login screen must keep the stored account and password rather than make new
        // ones.
        Robolectric.buildActivity(GuestLoginActivity.class).setup();
        assertEquals(account, app.getSharePreference("account"));
        assertEquals(passward, app.getSharePreference("passward"));

        ((Button) login.findViewById(R.id.btn_guest_login)).performClick();
        // The guest button starts MainActivity and finishes the login screen, so back does not
        // return to it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
