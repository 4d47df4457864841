/*
 * Stores a community post as a Sugar ORM record, built either from form input or from a JSON
 * object whose keys match the strings in Constants. Both constructors that fill the record set a
 * like count derived from the clock and clear the liked and followed flags. The two setters that
 * change those flags also call save(), so each change is written to the database at once. Titles
 * are unique within the table.
 */
package com.db.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Community extends SugarRecord {


    @Unique
    String title;

    String author;
    String date;
    String introduce;
    String headurl;
    String peturl;
    String chatperurl;
    int type;


    /**
     * Like count shown for the post; changing it through setDznum also marks the post as liked.
     */
    int dznum;
    boolean  has_dz;
    boolean add_gz;
    String content;


    public Community(){

    }

    public Community(String title, String content,String petUrl,int type){

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date curDate = new Date(System.currentTimeMillis());
        this.title = title;
        this.author="我";
        this.date=formatter.format(curDate);
        // The one content string fills introduce, chatperurl and content, and the author is a
        // fixed value.
        this.introduce = content;
        this.headurl = "http://img1.goumin.com/diary/head/201802/05/201802051426028670.jpg.rd.v3.png";
        this.peturl = petUrl;
        this.chatperurl = content;
        this.type=type;


        // Clock milliseconds modulo 1000 give a count from 0 to 999; for example, a clock value
        // ending in 123456 gives 456.
        this.dznum =(int)(System.currentTimeMillis()%1000);
        this.has_dz = false;
        this.add_gz = false;
        this.content=content;

    }

    public Community(JSONObject obj){
        // With a null object, every field keeps its Java default of null, 0 or false.
        if (obj ==null){
            return;
        }
        // optString returns an empty string and optInt returns 0 for a missing key, so absent keys
        // never throw. The like count and both flags are not read from the JSON.
        this.title = obj.optString("title");
        this.author = obj.optString("author");
        this.date = obj.optString("date");
        this.introduce = obj.optString("introduce");
        this.headurl = obj.optString("headurl");
        this.peturl = obj.optString("peturl");
        this.chatperurl = obj.optString("chatperurl");
        this.type = obj.optInt("type");
        
        this.dznum =(int)(System.currentTimeMillis()%1000);
        this.has_dz = false;
        this.add_gz = false;
        this.content = obj.optString("content");
    }






    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getPeturl() {
        return peturl;
    }

    public String getChatperurl() {
        return chatperurl;
    }

    public int getType() {
        return type;
    }

    public int getDznum() {
        return dznum;
    }

    /**
     * Storing a count also marks the post as liked and persists the whole record.
     */
    public void setDznum(int dznum) {
        this.dznum = dznum;
        has_dz=true;
        this.save();
    }

    public boolean getAdd_gz() {
        return add_gz;
    }

    /**
     * Persists the record immediately, the same way setDznum does.
     */
    public void setAdd_gz(boolean add_gz) {
        this.add_gz = add_gz;
        this.save();
    }


    public String getContent() {
        return content;
    }

    public boolean isHas_dz() {
        return has_dz;
    }

}
