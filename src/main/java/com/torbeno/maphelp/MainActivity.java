/*
 * Lists the entries of the "main" string array and opens ActDetail for a tapped entry, passing its
 * text as the title and its list position as the index. The order of "main" must therefore match
 * ActDetail's "sub" array and image table. An interstitial ad is created in onCreate, loaded again
 * in each onStart, and shown after a tap only if its load has finished.
 */
package com.torbeno.maphelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private ListView lstMain;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main);
            lstMain=findViewById(R.id.lstMain);
            final String[] strMain=getResources().getStringArray(R.array.main);
            ArrayAdapter<String> alBaseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strMain);
            lstMain.setAdapter(alBaseAdapter);
        // Must be created here, because onStart runs after onCreate and loads an ad into this
        // object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            lstMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent objIntent=new Intent(MainActivity.this,ActDetail.class);
                    objIntent.putExtra("title",strMain[i]);
                    // The position is zero-based; tapping the third row sends 2, which ActDetail
                    // maps to R.mipmap.c.
                    objIntent.putExtra("index",i);
                    startActivity(objIntent);

                    // The detail screen always opens first; if the ad has not finished loading,
                    // the tap just skips it.
                    if (mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }
                }
            });

        } catch (Exception e) {
            throw e;
        }

    }



    /**
     * Starts an asynchronous load with a default request; the result is checked later through
     * isLoaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onStart() {
        // Runs on every return to this screen, so a fresh ad is requested after each visit to the
        // detail screen.
        requestNewInterstitial();
        super.onStart();
    }

}
