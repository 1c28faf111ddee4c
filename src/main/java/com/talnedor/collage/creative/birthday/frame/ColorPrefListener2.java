/*
 * Saves a picked colour to shared preferences under one of two keys, chosen by the activity's
 * isTextColorMode flag. Outside text colour mode it also applies the colour as the sticker view's
 * stroke colour.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final CollageEditorActivity3 activity;
   private final SharedPreferences prefs;

   ColorPrefListener2(CollageEditorActivity3 activity, SharedPreferences prefs) {
      this.activity = activity;
      this.prefs = prefs;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {}

   @Override
   public void onOk(AmbilWarnaDialog dialog, int newColor) {
      // In text colour mode the colour is only stored under color_2, and nothing on screen changes
      // here.
      if(this.activity.isTextColorMode) {
         SharedPreferences.Editor editor = this.prefs.edit();
         editor.putInt("color_2", newColor);
         // commit writes synchronously on the calling thread.
         editor.commit();
      } else {
         SharedPreferences.Editor editor = this.prefs.edit();
         editor.putInt("color_1", newColor);
         editor.commit();
         this.activity.stickerView.setStrokeColor(newColor);
      }

   }
}
