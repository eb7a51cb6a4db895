/*
 * Passes calls straight through to AddedCallerDao. allCallers is fetched once at construction and
 * stays live, while the other methods run their DAO calls on whatever thread calls them.
 */
package com.calmezo.room

import androidx.lifecycle.LiveData

class AddedCallerRepository(private val dao: AddedCallerDao)  {

    val allCallers:LiveData<List<AddedCallerModel>> = dao.getAllCallers()

    fun insert(addedCallerModel: AddedCallerModel){
        dao.insert(addedCallerModel)
    }

    fun update(addedCallerModel: AddedCallerModel){
        dao.update(addedCallerModel)
    }

    fun getCallersByGender(gender:String):List<AddedCallerModel>{
        return dao.getCallersByGender(gender)
    }

    fun delete(addedCallerModel: AddedCallerModel){
        dao.delete(addedCallerModel)
    }

}
