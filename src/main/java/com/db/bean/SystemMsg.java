package com.db.bean;

import com.orm.SugarRecord;

import org.json.JSONObject;

/**
 * Sugar ORM record for a system message: who it is from, the text and the date, filled from JSON.
 */
public class SystemMsg extends SugarRecord {

    String user;
    String msg;
    String date;

    public SystemMsg(){

    }

    public SystemMsg(JSONObject obj){
        if (obj ==null){
            return;
        }
        this.user = obj.optString("user");
        this.msg = obj.optString("msg");
        this.date = obj.optString("date");
    }

    public String getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

}
