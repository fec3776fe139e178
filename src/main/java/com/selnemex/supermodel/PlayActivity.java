/*
 * Shows one full-size image at a time from the PicasaImageUrl records stored by MainActivity,
 * starting at the "Position" extra. Next and back step through the records and wrap at either end,
 * and save loads the current image into a target that YGApp.saveImage supplies. The records are
 * read once in onCreate, so records saved later do not appear until the activity is created again.
 */
package com.selnemex.supermodel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends AppCompatActivity implements View.OnClickListener  {
    TextView back, save, next;
    ImageView backIcon, imageView;
    ProgressBarCircular progressBarCircular;
    ArrayList<String> photoList;
    /**
     * Index into mData; the wrap-around in onClick keeps it between 0 and mData.size()-1 as long
     * as the starting value is valid.
     */
    int curPosition = 0;
    List<PicasaImageUrl> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        photoList = new ArrayList();
        mData = PicasaImageUrl.listAll(PicasaImageUrl.class);

        back = (TextView) findViewById(R.id.btnBack);
        next = (TextView) findViewById(R.id.btnNext);
        save = (TextView) findViewById(R.id.btnSave);
        backIcon = (ImageView) findViewById(R.id.backIcon);
        imageView = (ImageView) findViewById(R.id.fullimage);
        progressBarCircular = (ProgressBarCircular) findViewById(R.id.progressBar);
        progressBarCircular.animate();

        back.setOnClickListener(this);
        next.setOnClickListener(this);
        save.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // The extra defaults to 0 and is not range-checked, so the caller must pass a valid index
        // into the stored records.
        curPosition = getIntent().getIntExtra("Position", 0);

        getImageData(curPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backIcon:
                finish();
                break;
            case R.id.btnBack:
                if (curPosition > 0) {
                    --curPosition;

                } else {
                    // Going back from the first image wraps to the last: with 5 records, position
                    // 0 becomes 4.
                    curPosition = mData.size()-1;

                }
                getImageData(curPosition);
                break;
            case R.id.btnSave:
                // The toast below shows at once, before Picasso has finished loading the image
                // into the save target.
                Picasso.with(PlayActivity.this)
                        .load(mData.get(curPosition).getImageUrl())
                        .into(YGApp.saveImage(curPosition));
                Toast.makeText(PlayActivity.this, "Image is saved in desihot folder", Toast.LENGTH_LONG).show();

                break;
            case R.id.btnNext:
                // Going forward from the last image wraps to the first: with 5 records, position 4
                // becomes 0.
                if (curPosition == mData.size()-1) {
                    curPosition = 0;
                } else {
                    ++curPosition;
                }
                getImageData(curPosition);
                break;


        }

    }




    void getImageData(int i) {
        // Picasso drops any earlier request for this ImageView, so rapid taps show only the latest
        // position.
        Picasso.with(PlayActivity.this)
                .load(mData.get(i).getImageUrl())
                .into(imageView);

    }



    @Override
    protected void onDestroy() {
        // Cancels an unfinished load so its result is not delivered to the view of an activity
        // that is being destroyed.
        Picasso.with(this)
                .cancelRequest(imageView);
        super.onDestroy();
    }
}
