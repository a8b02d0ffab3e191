package com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import unnamed.FrameAdapter;

/**
 * The frame list; a tap on a frame opens the edit screen with that frame's position.
 */
public class BFIY_MainActivity extends Activity {
    /**
     * Frame art in grid order; the edit screen picks its frame by position here.
     */
    public static final int[] FRAMES = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FrameAdapter sets a click listener on each cell itself, so no grid item listener is set
        // here. The positions it passes must index FRAMES.
        setContentView(R.layout.bfly_activity_grid);
        ((GridView) findViewById(R.id.grid)).setAdapter(new FrameAdapter(this, FRAMES));
    }
}
