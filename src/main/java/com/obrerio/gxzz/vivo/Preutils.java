/*
 * Static helpers over the private SharedPreferences file named config. Each put writes one
 * boolean, string or int and commits, each get returns the stored value or the given default, and
 * remove deletes a key. Every call reopens the file by name, so all methods share one store.
 */
package com.obrerio.gxzz.vivo;

import android.content.Context;
import android.content.SharedPreferences;

public class Preutils {
	// boolean类型数据保存
		public static void putboolean(Context context, String key, boolean values) {
			SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
			// commit writes synchronously on the calling thread; its success flag is discarded.
			sp.edit().putBoolean(key, values).commit();
		}

		public static boolean getboolean(Context context, String key, boolean defvalue) {

			SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

			return sp.getBoolean(key, defvalue);
		}

		// String类型保存
		public static void putstring(Context context, String key, String values) {
			SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
			sp.edit().putString(key, values).commit();
		}

		public static String getstring(Context context, String key, String defvalue) {

			SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

			return sp.getString(key, defvalue);
		}

		// int类型保存
		public static void putint(Context context, String key, int values) {
			SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
			sp.edit().putInt(key, values).commit();
		}

		/**
		 * A key stored with a different type makes getInt throw ClassCastException instead of
		 * returning the default.
		 */
		public static int getint(Context context, String key, int defvalue) {

			SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

			return sp.getInt(key, defvalue);
		}

	    //删除数据
	    public static void remove(Context context,String key){
	    	SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	    	sp.edit().remove(key).commit();
	    }
}
