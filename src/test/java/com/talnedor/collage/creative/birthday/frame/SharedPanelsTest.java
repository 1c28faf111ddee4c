/*
 * Checks that the emoji, font, colour and frame-strip pickers pass taps to a
 * FrameSelectionListener. Each callback of the stub editor appends a "kind value" string to heard,
 * so one list comparison checks both which callbacks fired and in what order. tap() asks an
 * adapter for the row view at a position, under a throwaway GridView, and clicks it.
 */
package com.talnedor.collage.creative.birthday.frame;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The emoji and text dialogs' adapters and the frame strips report taps to their editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedPanelsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test object per test, so every test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<String>();
    private final FrameSelectionListener editor = new FrameSelectionListener() {
        public void onFrameChanged(int frameId) { heard.add("frame " + frameId); }
        public void onFontSelected(Object fontPath) { heard.add("font " + fontPath); }
        public void onEmojiSelected(int emojiId) { heard.add("emoji " + emojiId); }
        public void onTextColorSelected(int color) { heard.add("text " + color); }
        public void onBackgroundColorSelected(int color) { heard.add("background " + color); }
    };

    private void tap(Adapter adapter, int position) {
        adapter.getView(position, null, new GridView(context)).performClick();
    }

    @Test
    public void emojiTapAddsThatEmojiAndCategoriesSwitchTheGrid() {
        EmojiAdapter adapter = new EmojiAdapter(context, R.layout.row_emoji, EmojiData.emojis, editor);
        tap(adapter, 1);
        // setItems switches the adapter to another category. The second tap must report group7's
        // entry, not one from the first list.
        adapter.setItems(EmojiData.group7);
        tap(adapter, 2);
        assertEquals(List.of("emoji " + EmojiData.group1[1], "emoji " + EmojiData.group7[2]), heard);
    }

    @Test
    public void fontAndColourTapsReachTheEditor() {
        String[] fonts = { "fonts/typeface_font_3.TTF", "fonts/typeface_font_38.ttf" };
        tap(new FontAdapter(context, R.layout.row_font, fonts, editor), 1);
        tap(new ColorAdapter(context, R.layout.row_emoji, EmojiData.colors, editor), 0);
        // FontAdapter2 reports through onBackgroundColorSelected with the colour parsed from its
        // entry, while ColorAdapter reports through onTextColorSelected.
        tap(new FontAdapter2(context, R.layout.row_emoji, EmojiData.colors, editor), 1);
        assertEquals(List.of("font fonts/typeface_font_38.ttf",
                "text " + Color.parseColor("#123123"), "background " + Color.parseColor("#f2f1f0")), heard);
    }

    @Test
    public void frameStripTapChangesToThatFrame() {
        LinearLayout strip = new LinearLayout(context);
        // One child is expected per entry of FrameIds1.frameIds, and child 2 must report
        // frameIds[2].
        TextureStripBuilder.populateTextureStrip(context, strip, editor, 0);
        assertEquals(FrameIds1.frameIds.length, strip.getChildCount());
        strip.getChildAt(2).performClick();
        assertEquals(List.of("frame " + FrameIds1.frameIds[2]), heard);
    }
}
