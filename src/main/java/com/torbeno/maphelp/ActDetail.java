/*
 * Shows the detail screen for one entry picked by the index passed in the launching intent. The
 * index selects both a text from the "sub" string array and a picture from a local image table,
 * and the "title" extra becomes the toolbar title. When the intent carries no extras, none of this
 * runs and the layout stays unfilled.
 */
package com.torbeno.maphelp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

public class ActDetail extends AppCompatActivity {

    private int position;
    private Toolbar toolbar;
    private TextView txtMessage;
    private ImageView mImageView;
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.detail);
            mImageView = findViewById(R.id.ivImage);
            toolbar = findViewById(R.id.toolbar);

            // Indexed by the same position as the "sub" array, with noimage for entries lacking a
            // picture; for example, position 5 gives R.mipmap.d, and positions past 13 throw.
            int[] image = new int[]{R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.noimage, R.mipmap.noimage, R.mipmap.d, R.mipmap.e, R.mipmap.noimage,
                    R.mipmap.noimage, R.mipmap.f, R.mipmap.noimage, R.mipmap.noimage, R.mipmap.noimage, R.mipmap.noimage};
            txtMessage = findViewById(R.id.txtMessage);
            if (getIntent().getExtras() != null) {
                // A missing "index" extra falls back to 0, the first entry.
                position = getIntent().getExtras().getInt("index", 0);
                String title = getIntent().getExtras().getString("title");
                String[] strSub = getResources().getStringArray(R.array.sub);
                String display = strSub[position];
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "CALIBRI.TTF");
                txtMessage.setTypeface(custom_font);
                txtMessage.setText(display);
                // The title is set before the toolbar is installed as the action bar.
                toolbar.setTitle(title);
                setSupportActionBar(toolbar);
                mImageView.setImageResource(image[position]);


            }
        }
    }
