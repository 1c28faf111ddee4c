package com.talnedor.collage.creative.birthday.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefSaveListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final BirthdayCollageActivity activity;
   private final SharedPreferences backgroundSharedPrefs;

   ColorPrefSaveListener(BirthdayCollageActivity activity, SharedPreferences preferences) {
      this.activity = activity;
      this.backgroundSharedPrefs = preferences;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      // useSecondaryColor picks the key: color_2 is only persisted, while color_1 is persisted and
      // also applied to the brush.
      if (this.activity.useSecondaryColor) {
         SharedPreferences.Editor editor = this.backgroundSharedPrefs.edit();
         editor.putInt("color_2", color);
         editor.commit();
      } else {
         SharedPreferences.Editor editor = this.backgroundSharedPrefs.edit();
         editor.putInt("color_1", color);
         // commit() blocks until written, so color_1 is stored before the brush is recoloured.
         editor.commit();
         this.activity.stickerView.setStrokeColor(color);
      }

   }
}
