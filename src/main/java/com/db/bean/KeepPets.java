/*
 * Stores a pet-keeping article as a Sugar ORM record, built from a title, author and picture URL
 * or from a JSON object, and exposes only getters after construction.
 */
package com.db.bean;

import com.orm.SugarRecord;

import org.json.JSONObject;

public class KeepPets extends SugarRecord {

    String title;
    String author;
    String introduce;
    String peturl;
    String chatperurl;

    String content;



    public KeepPets(){

    }

    public KeepPets(String title, String author,String petUrl,int type){

        this.title = title;
        this.author= author;
        // The author string is also copied into introduce, chatperurl and content.
        this.introduce = author;
        this.peturl = petUrl;
        this.chatperurl = author;

        this.content=author;

    }

    public KeepPets(JSONObject obj){
        // A null object leaves every field null.
        if (obj ==null){
            return;
        }
        // optString returns an empty string for any key the object lacks.
        this.title = obj.optString("title");
        this.author = obj.optString("author");
        this.introduce = obj.optString("introduce");
        this.peturl = obj.optString("peturl");
        this.chatperurl = obj.optString("chatperurl");

        this.content = obj.optString("content");
    }




    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPeturl() {
        return peturl;
    }

    public String getChatperurl() {
        return chatperurl;
    }

    public String getContent() {
        return content;
    }

}
