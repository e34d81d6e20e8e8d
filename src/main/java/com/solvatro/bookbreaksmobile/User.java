/*
 * Sugar ORM record holding an email and three boolean flags; the library needs the empty
 * constructor to build the rows it reads back.
 */
package com.solvatro.bookbreaksmobile;

import com.orm.SugarRecord;

public class User extends SugarRecord {
    public String email;
    public boolean hasSkipped;
    public boolean newChapters;
    public boolean newBooks;

    public User() {
    }

    public User(String email, boolean hasSkipped, boolean newChapters, boolean newBooks) {
        this.email = email;
        this.hasSkipped = hasSkipped;
        this.newChapters = newChapters;
        this.newBooks = newBooks;
    }
}
