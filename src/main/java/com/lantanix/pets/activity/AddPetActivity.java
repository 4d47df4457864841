/*
 * Provides a form for adding a pet. The user picks dog or cat and a sex, then types a nickname,
 * breed and birth date. Saving stores a Pet record through Sugar ORM, shows a toast and closes the
 * screen two seconds later; cancel closes it at once. Species and sex are read from the button
 * check states at save time and encoded as 1 or 0.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.db.bean.Pet;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

public class AddPetActivity extends AppCompatActivity {

    RadioButton radio_button_dog;//狗
    RadioButton radio_button_cat;//猫
    RadioButton radio_button_man;//男
    RadioButton radio_button_woman;//女

    EditText edittext_nick;//昵称输入框
    EditText edittext_type;//品种输入框
    EditText edittext_born;//生日输入框
    Button btn_cancel;
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pet);
        UITools.setTitle("我的爱宠", getSupportActionBar());
        initView();
    }

    void initView() {
        radio_button_dog = findViewById(R.id.radio_button_dog);
        radio_button_cat = findViewById(R.id.radio_button_cat);

        //狗猫 不能同时选中 设置其中一个，另一个则互斥
        radio_button_dog.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            // Each species button unchecks the other. The resulting callback sets this button to
            // the value it already holds, so the pair settles after one round: checking dog gives
            // dog true and cat false.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                radio_button_cat.setChecked(!b);
                Log.e("Test","1111111111 isChecked = "+b);
            }
        });

        radio_button_cat.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                radio_button_dog.setChecked(!b);
                Log.e("Test","222222222222 isChecked = "+b);
            }
        });

        //RadioButton单选
        RadioGroup radio_group_sex = findViewById(R.id.radio_group_sex);
        // This listener uses the sex buttons, which are looked up further below; it runs only on
        // later user input, by which time they are assigned.
        radio_group_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Keeps exactly one sex button checked, matching the id the group reports.
                switch (id){
                    case R.id.radio_button_man:
                        radio_button_man.setChecked(true);
                        radio_button_woman.setChecked(false);
                        break;
                    case R.id.radio_button_woman:
                        radio_button_man.setChecked(false);
                        radio_button_woman.setChecked(true);
                        break;
                }
            }
        });

        // 初始化昵称输入框和性别单选框
        edittext_nick = findViewById(R.id.edittext_nick);
        radio_button_man = findViewById(R.id.radio_button_man);
        radio_button_woman = findViewById(R.id.radio_button_woman);


        edittext_type = findViewById(R.id.edittext_type);
        edittext_born = findViewById(R.id.edittext_born);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPetActivity.this.finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The record is saved on the UI thread before the toast appears.
                saveMyPets();
                //添加成功提示 并结束掉
                Toast.makeText(AddPetActivity.this,"添加成功",Toast.LENGTH_LONG).show();
               // Closing is deferred by two seconds; pressing back earlier closes the screen
               // sooner.
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       AddPetActivity.this.finish();
                   }
               },2000);


            }
        });
    }

    /**
     * Reads the form at the moment of saving, so empty fields are stored as empty strings.
     */
    private void saveMyPets(){//保存我的爱宠信息
        Log.e("Test","12313133");

        //昵称
        String nick = edittext_nick.getText().toString();
        //生日
        String born = edittext_born.getText().toString();
        //品种
        String type = edittext_type.getText().toString();
        //性别  男:1   女:0
        int sex = radio_button_man.isChecked()?1:0;
        //品种   猫:1   狗:0
        int petType = radio_button_cat.isChecked()?1:0;


        // With man and cat checked, the pet is saved with sex 1 and type 1; with neither sex
        // button checked, sex is 0.
        Pet aiPet = new Pet(nick,sex,type,born,petType);
        aiPet.save();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the form without saving anything.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
