/*
 * Creates and versions a local SQLite database with three tables: contacts, city and
 * searchhistory. Any version change drops all three tables and recreates them, so stored rows are
 * lost on upgrade.
 */
package com.fenrirel.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookDatabaseHelper extends SQLiteOpenHelper {
	
    public BookDatabaseHelper(Context context) {
        // Database version 6; raising this number makes SQLiteOpenHelper call onUpgrade.
        super(context, "MEISHIJIABOOK", null, 6);
    }
    public void onCreate(SQLiteDatabase db) {
    	db.execSQL("Create table contacts(id integer primary key " +
    			"autoincrement,contacts_id varchar(20)," +
    			"name varchar(20)," +
    			"phoneNumber varchar(20)" +
    			")");
    	db.execSQL("Create table city(id integer primary key " +
    			"autoincrement,city varchar(20)," +
    			"province varchar(20)," +
    			"pinyin varchar(20)," +
    			"shortpinyin varchar(20))");
    	// The search text is the primary key, so there is one row per distinct text, with integer
    	// time and isquick columns.
    	db.execSQL("CREATE TABLE IF NOT EXISTS searchhistory(content varchar(20) primary key , time INTEGER,isquick integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
    	db.execSQL("DROP TABLE IF EXISTS searchhistory"); 
    	db.execSQL("DROP TABLE IF EXISTS contacts"); 
    	db.execSQL("DROP TABLE IF EXISTS city"); 
        onCreate(db); 
    } 

}
