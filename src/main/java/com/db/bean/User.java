/*
 * Stores an account as a Sugar ORM record, unique by account, holding a password and a nickname.
 */
package com.db.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class User extends SugarRecord{

    @Unique
    String account;
    String passward;
    String nickname;


    public User(){

    }
    public User(String account, String password,String nick){
        this.account = account;
       this.passward = password;
        // A null nickname falls back to a fixed default, while an empty one is kept as it is.
        if(nick ==null){
            nick = "BOQIQI";
        }
        this.nickname = nick;

    }

    public String getAccount() {
        return account;
    }

    public String getPassward() {
        return passward;
    }

    public String getNickname() {
        return nickname;
    }

}
