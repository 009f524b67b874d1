/*
 * Room type converter that stores a string list as one JSON text column and reads it back.
 */
package com.obvovik.base.converter;

import androidx.room.TypeConverter;

import com.srain.cube.request.JsonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StringListConverter implements Serializable{

    @TypeConverter
    public String fromStringList(List<String> stringList) {
        if (stringList == null) {
            // A null list is stored as an empty string, not SQL NULL, so reading it back takes the
            // parsing branch rather than the null one.
            return "";
        }
        return JsonData.create(stringList).toString();
    }

    @TypeConverter
    public List<String> toStringList(String data) {
        if (data == null) {
            return new ArrayList<>();
        }
        return JsonData.create(data).asList();
    }

}
