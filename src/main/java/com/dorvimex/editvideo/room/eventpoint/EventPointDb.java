/*
 * Room database holding one DAO, exposed as a lazily built, process-wide singleton stored in the
 * file EventPoint.db under the application context. destroyInstance closes an open instance and
 * clears the field, so the next getInstance call builds a fresh one.
 */
package com.dorvimex.editvideo.room.eventpoint;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextProvider;
import unnamed.EventPointDao;

public abstract class EventPointDb extends RoomDatabase {
    private volatile static EventPointDb instance=null;

    public abstract EventPointDao eventDao();

    public static EventPointDb getInstance(){
        // Double-checked locking on the volatile field lets only one thread build the database.
        if(instance==null){
            synchronized (EventPointDb.class){
                if(instance==null){
                    instance= Room.databaseBuilder(AppContextProvider.getContext(), EventPointDb.class,"EventPoint.db")
                             .build();
                }
            }
        }
        return instance;
    }

    public static void destroyInstance(){
        if(instance!=null&&instance.isOpen()){
            instance.close();
        }
        instance=null;
    }
}
