/*
 * Shows one item that is read from the application's global data store rather than from the
 * intent. If a community post is present it fills title, author, date, content and picture.
 * Otherwise a keep-pets article sets only title, content and picture, and author and date keep
 * whatever the layout gives them. onDestroy clears the keys only when the activity is really
 * finishing, so a screen rebuilt after a configuration change can still find its item.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.Community;
import com.db.bean.KeepPets;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

/**
 * Detail of the tapped item: a post handed over under "MessageData" or an article under
 * "KeepPetsData". Both keys are dropped when the screen closes, so the next one holds only the
 * item tapped last.
 */
public class PetsZiXunActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pets_zi_xun);
        UITools.setTitle("宠物资讯", getSupportActionBar());

        TextView textTitle = findViewById(R.id.text_title);
        TextView textAuthor = findViewById(R.id.text_author);
        TextView textDate = findViewById(R.id.text_date);
        TextView textContent = findViewById(R.id.text_content);
        ImageView imagePets = findViewById(R.id.image_pets);

        Object message = PetsApplication.mPetsApplication.getGloabData("MessageData");
        Object keepPets = PetsApplication.mPetsApplication.getGloabData("KeepPetsData");
        // instanceof is false for null, so a missing key just skips its branch. The post is
        // checked first, so if both keys were set the post would be shown and the article ignored.
        if (message instanceof Community) {
            Community item = (Community) message;
            textTitle.setText(item.getTitle());
            textAuthor.setText(item.getAuthor());
            textDate.setText(item.getDate());
            textContent.setText(item.getContent());
            // Glide loads the picture from the item's url in the background and ties the request
            // to this activity.
            Glide.with(this).load(item.getPeturl()).into(imagePets);
        } else if (keepPets instanceof KeepPets) {
            KeepPets item = (KeepPets) keepPets;
            textTitle.setText(item.getTitle());
            textContent.setText(item.getContent());
            Glide.with(this).load(item.getPeturl()).into(imagePets);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed only to be recreated, for example on
        // rotation; clearing the keys then would leave the recreated screen empty.
        if (isFinishing()) {
            PetsApplication.mPetsApplication.removeGloabData("MessageData");
            PetsApplication.mPetsApplication.removeGloabData("KeepPetsData");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by UITools.setTitle arrives as android.R.id.home and closes this
        // screen. Every item, this one included, is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
