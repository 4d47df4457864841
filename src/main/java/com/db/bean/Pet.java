/*
 * Stores one of the user's pets as a Sugar ORM record with a unique name; AddPetActivity fills it
 * from its form and saves it.
 */
package com.db.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class Pet extends SugarRecord{

    @Unique
    String petname;
    /**
     * Sex is 1 for male and 0 for female, as AddPetActivity writes it.
     */
    int petsex;
    String petstyle;
    String petborndate;
    /**
     * Species is 1 for cat and 0 for dog, as AddPetActivity writes it.
     */
    int petType;



    public Pet() {

    }

    public Pet(String petname, int petsex, String petstyle, String petborndate, int petType) {
          this.petname = petname;
        this.petsex = petsex;
        this.petstyle = petstyle;
        this.petborndate = petborndate;
        this.petType = petType;
    }

    public String getPetname() {
        return petname;
    }

    public int getPetsex() {
        return petsex;
    }

    public String getPetstyle() {
        return petstyle;
    }

    public String getPetborndate() {
        return petborndate;
    }

    public int getPetType() {
        return petType;
    }


}
