/*
 * Shows the file named by the "selected_url" extra as a grid of sampled GIF frames and as a
 * preview, then lets the user crop one frame to a centered square and optionally write colored
 * text over it. If the file cannot be decoded as a GIF, the file itself is decoded and cropped as
 * a still image instead. Views, the chosen crop (cropState), the text base image (baseBitmap) and
 * the decodeFailed flag are shared fields that several click paths read and reset. Handler
 * messages 100 and 1000 drive frame loading and crop setup. Saving composites the result, writes
 * it through SaveStickerTask and returns its path as the activity result.
 */
package com.zenranor.inc.sticker.whatsapp.create_sticker_pack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.logging.Logger;
import com.bumptech.glide.Glide;
import com.zenranor.id.sticker.R;
import com.zenranor.inc.sticker.util.ArrayResIds;
import com.zenranor.inc.sticker.util.GifDecoder;
import com.zenranor.inc.sticker.util.IoUtils;
import app.ui.spacing.GridSpacingDecoration;
import com.zenranor.inc.sticker.whatsapp.data.save.SaveCallback;
import com.zenranor.inc.sticker.whatsapp.data.save.SaveStickerTask;
import com.zenranor.inc.sticker.whatsapp.crop.CropInfo;
import com.zenranor.inc.sticker.whatsapp.crop.GifPickImageView;
import com.zenranor.inc.sticker.whatsapp.crop.HighlightView;
import com.zenranor.inc.sticker.whatsapp.crop.LoadingDialogs;
import com.zenranor.inc.sticker.whatsapp.edit.EditImageLayout;
import com.zenranor.inc.sticker.whatsapp.edit.widget.CircleColorImageView;
import com.zenranor.inc.sticker.whatsapp.gifpick.GifPickAdapter;
import com.zenranor.inc.sticker.whatsapp.gifpick.GifPickItem;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class EditActivity extends AppCompatActivity implements View.OnClickListener{

    private EditText textInput;
    private EditImageLayout editImageLayout;
    private FrameLayout imageContainer;
    private GifPickAdapter adapter;

    private String selectedUrl;
    private Handler handler;
    private ImageView gifPreview;

    private Bitmap baseBitmap;

    private RecyclerView recyclerView;
    private LinearLayout funcLayout;
    private RelativeLayout contentLayout;

    private ImageView recoveryButton;
    private ImageView addTextButton;
    private ImageView randomTextButton;
    private TextView addButton;

    private Random random = new Random();

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a destroyed
     * activity reachable; a message that arrives after the activity is collected is dropped.
     */
    private static class ActivityHandler extends Handler {
        WeakReference<EditActivity> activityRef;
        /**
         * Remembers the last File delivered with message 100; nothing in this class reads it back.
         */
        File cachedFile = null;

        ActivityHandler(EditActivity act) {
            this.activityRef = new WeakReference<EditActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            EditActivity act = activityRef.get();
            if(act == null) {
                return;
            }
            // Message 100 carries a File in obj and reloads the frame grid from it, and 1000
            // starts the crop setup; 102 and any other code are ignored.
            switch(msg.what) {
                case 100:
                    cachedFile = (File)msg.obj;
                    act.loadGif(cachedFile);
                    break;
                default:
                    break;
                case 102:
                    break;
                case 1000:
                    act.prepareCrop();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // onResume builds a File from this path on every resume, so the extra has to be present
        // when the activity is started.
        selectedUrl = getIntent().getStringExtra("selected_url");

        handler = new ActivityHandler(this);
        recyclerView = (RecyclerView)findViewById(R.id.gifpick_recycleview);
        gifPreview = (ImageView)findViewById(R.id.gif_preview);
        recoveryButton = (ImageView)findViewById(R.id.gifpick_recovery);
        addTextButton = (ImageView)findViewById(R.id.gifpick_add_text);
        randomTextButton = (ImageView)findViewById(R.id.gifpick_random_text);
        addButton = (TextView)findViewById(R.id.gifpick_add);
        funcLayout = (LinearLayout)findViewById(R.id.gifpick_func_layout);
        contentLayout = (RelativeLayout)findViewById(R.id.edit_content);
        cropImage = (GifPickImageView)findViewById(R.id.gifpick_crop_img);

        cropImage.activity = this;
        addButton.setOnClickListener(this);
        recoveryButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        randomTextButton.setOnClickListener(this);

        // The adapter gets the handler, so messages it posts reach ActivityHandler on this
        // activity's thread.
        adapter = new GifPickAdapter(this, handler);
        GridLayoutManager lm = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new GridSpacingDecoration(4));
        recyclerView.setAdapter(adapter);

        // This must run after setContentView because it looks views up; it also assigns
        // imageContainer and editImageLayout, which showTextInput and saveSticker use.
        initEditViews();
    }

    private void saveSticker() {
        // A grid selection is required unless GIF decoding failed, in which case the still-image
        // crop is the only source.
        if(adapter.getSelectedBitmap() == null && !decodeFailed) {
            Toast.makeText(this, getString(R.string.sorry_pick_one_toast), Toast.LENGTH_LONG).show();
            return;
        }

        Bitmap resultBitmap;
        // A non-null baseBitmap means the text editor was opened, so the text layer is drawn at
        // the origin onto a mutable ARGB_8888 copy of the cropped base; otherwise the current crop
        // is used as it is.
        if(baseBitmap != null) {
            Bitmap bmOverlay = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(editImageLayout.getOperationBitmap(), 0.0f, 0.0f, new Paint());
            resultBitmap = bmOverlay;
        } else {
            cropImage.syncCrop();
            resultBitmap = cropImage.getCroppedBitmap();
        }

        cropImage.syncCrop();

        SaveStickerTask task = new SaveStickerTask(this, resultBitmap, new SaveCallback() {
            @Override
            public void onSaved(String path) {
                Intent it = new Intent();
                ArrayList<String> paths = new ArrayList<String>();
                paths.add(path);
                it.putStringArrayListExtra("selected_list", paths);
                setResult(111, it);
                finish();
            }
        });
        task.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the activity decodes the file again and replaces
        // the grid items; Glide shows the same file in the preview.
        File file = new File(selectedUrl);
        loadGif(file);
        Glide.with(EditActivity.this)
                .load(file)
                .into(gifPreview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cropState exists only after prepareCrop has got a bitmap, so this check covers a file
        // that was never cropped.
        if(cropState != null) {
            cropState.recycle();
        }
    }

    /**
     * Set when the file is not a readable GIF; nothing resets it, so saveSticker keeps accepting
     * the still-image crop afterwards.
     */
    private boolean decodeFailed = false;

    private void loadGif(File selectedFile) {
        if (selectedFile == null) {
            return;
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(selectedFile);
            GifDecoder decoder = new GifDecoder();
            // The decoder's read result is compared with 0, and any other value is treated as a
            // failed decode.
            if (!(decoder.read(in) == 0)) {
                // Not a readable GIF: crop the file as a still image
                decodeFailed = true;
                prepareCrop();
                return;
            }

            LinkedList<GifPickItem> items = new LinkedList<GifPickItem>();
            // Samples at most 20 frames: 45 frames gives interval 3 and keeps frames 0, 3, …, 42
            // (15 items), 10 frames gives interval 1 and keeps all, and 39 frames gives interval 2
            // and keeps 20.
            int interval = decoder.getFrameCount() / 20 + 1;
            for(int i = 0; i < decoder.getFrameCount(); ++i) {
                if((i % interval) == 0) {
                    // Scales to the frame's own width and height, so the item gets a bitmap of
                    // unchanged size.
                    Bitmap scaleBmp = Bitmap.createScaledBitmap(decoder.getFrame(i), decoder.getFrame(i).getWidth(), decoder.getFrame(i).getHeight(), false);
                    GifPickItem item = new GifPickItem(scaleBmp);
                    items.add(item);
                }
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            // Any decode or bitmap error is logged and the grid keeps its previous items; the
            // stream is still closed in finally.
            Logger.logErrorWithThrowable(ex, "loadGif fail");
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.gifpick_recovery:
                // Leaves the text editor and clears baseBitmap, so a later save uses the plain
                // crop again and drops any text overlay.
                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                baseBitmap = null;
                break;
            case R.id.gifpick_add_text:
                showTextInput(null);
                break;
            case R.id.gifpick_random_text:
                String[] texts = getResources().getStringArray(ArrayResIds.randomTexts);
                // An empty string array returns before nextInt, which would throw for a bound of
                // 0.
                if(texts.length <= 0)
                {
                    return;
                }
                String text = texts[random.nextInt(texts.length)];
                showTextInput(text);
                break;
            case R.id.gifpick_add:
                saveSticker();
                break;
            default:
                break;
        }
    }

    private void showTextInput(final String text) {
        // Shows the editor over the grid and snapshots the current crop as the base image shown
        // beneath the text layer; with no crop yet, baseBitmap keeps its earlier value.
        recyclerView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        imageContainer.setVisibility(View.VISIBLE);

        cropImage.syncCrop();
        final Bitmap src = cropImage.getCroppedBitmap();
        if(src != null) {
            baseBitmap = Bitmap.createBitmap(src);
            ImageView view = (ImageView)findViewById(R.id.edit_image_view_base);
            view.setImageBitmap(baseBitmap);
        }

        // Deferred with post so the text tool is set up after the visibility changes above have
        // been handled; text is null for the plain add-text button, which leaves the input empty.
        editImageLayout.post(new Runnable() {
            @Override
            public void run() {
                editImageLayout.showTextTool();
                editImageLayout.setTextToolColor(Color.WHITE);
                textInput.setText(text);
            }
        });
        textInput.requestFocus();
        showKeyboard(textInput);
    }

    private void initEditViews() {

        // Each of the seven swatches is painted with one fixed color and sets that same color on
        // the text tool when tapped.
        CircleColorImageView color1 = (CircleColorImageView)findViewById(R.id.color_1);
        color1.setColor(Color.WHITE);
        color1.setOnClickListener(new ColorClickListener(Color.WHITE));

        CircleColorImageView color2 = (CircleColorImageView)findViewById(R.id.color_2);
        color2.setColor(Color.BLACK);
        color2.setOnClickListener(new ColorClickListener(Color.BLACK));

        CircleColorImageView color3 = (CircleColorImageView)findViewById(R.id.color_3);
        color3.setColor(Color.RED);
        color3.setOnClickListener(new ColorClickListener(Color.RED));

        CircleColorImageView color4 = (CircleColorImageView)findViewById(R.id.color_4);
        color4.setColor(Color.YELLOW);
        color4.setOnClickListener(new ColorClickListener(Color.YELLOW));

        CircleColorImageView color5 = (CircleColorImageView)findViewById(R.id.color_5);
        color5.setColor(Color.GREEN);
        color5.setOnClickListener(new ColorClickListener(Color.GREEN));

        CircleColorImageView color6 = (CircleColorImageView)findViewById(R.id.color_6);
        color6.setColor(Color.BLUE);
        color6.setOnClickListener(new ColorClickListener(Color.BLUE));

        CircleColorImageView color7 = (CircleColorImageView)findViewById(R.id.color_7);
        color7.setColor(Color.MAGENTA);
        color7.setOnClickListener(new ColorClickListener(Color.MAGENTA));

        ImageView finish = (ImageView)findViewById(R.id.finish_add_text);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the editor and the grid but keeps baseBitmap, so a save after this
                // composites the typed text over the crop.
                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                hideKeyboard(textInput);
            }
        });

        imageContainer = (FrameLayout)findViewById(R.id.edit_image_container);

        editImageLayout = (EditImageLayout)findViewById(R.id.edit_image);
        editImageLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textInput = (EditText)findViewById(R.id.enter_text);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the trimmed text to the text tool, so leading and trailing
                // spaces never reach the sticker.
                String text = s.toString().trim();
                editImageLayout.setTextToolText(text);
            }
        });
    }

	/**
	 * Created by prepareCrop from the source bitmap and released in onDestroy.
	 */
	private CropInfo cropState;
    private GifPickImageView cropImage;
    /**
     * Set by CropUpdater once exactly one highlight exists, and then focused.
     */
    private HighlightView highlightView = null;
    /**
     * Passed unchanged to CropInfo and to the crop view setup; nothing in this class changes it.
     */
    private int cropSize = 0;

    private void prepareCrop() {
        // Skipped while finishing, since handler messages can still arrive as the activity closes.
        if(isFinishing()) {
            return;
        }

        // Prefers the frame selected in the grid and falls back to decoding the file itself; if
        // both give null, the crop views stay unchanged.
        Bitmap sourceBmp = adapter.getSelectedBitmap();
        if(sourceBmp == null) {
            sourceBmp = BitmapFactory.decodeFile(selectedUrl);
            if(sourceBmp == null) {
                return;
            }
        }

        gifPreview.setVisibility(View.INVISIBLE);
        cropImage.setVisibility(View.VISIBLE);
        cropState = new CropInfo(sourceBmp, cropSize);

        cropImage.setup(0, 0, cropSize);
        cropImage.setImage(cropState, true);

        // The latch makes this runnable wait until the centering posted to the handler has run, so
        // the highlight below is computed from the centered image; an interrupt restores the
        // thread's interrupt flag and still refreshes.
        Runnable onLongOperation = new Runnable() {
            @Override
            public void run() {
                CountDownLatch latch = new CountDownLatch(1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cropImage.getScale() == 1F) {
                            cropImage.center();
                        }
                        latch.countDown();
                    }
                });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                new CropUpdater().refresh();
            }
        };
        LoadingDialogs.runWithProgress(this, null,
                getResources().getString(R.string.crop__wait),
                onLongOperation, handler);
    }

    private class CropUpdater {

        public void refresh() {
            // Posted to the handler so the highlight is added and the view redrawn on the
            // handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateHighlight();
                    cropImage.invalidate();
                    // Only a single highlight is focused; with none or several, highlightView
                    // keeps its earlier value.
                    if (cropImage.getHighlightViewCount() == 1) {
                        highlightView = cropImage.getHighlightView(0);
                        highlightView.setFocused(true);
                    }
                }
            });
        }

        private void updateHighlight() {
            // With no crop state there is no image to frame, so no highlight is added.
            if(cropState == null) {
                return;
            }

            HighlightView hv = new HighlightView(cropImage);
            final int width = cropImage.getWidth();
            final int height = cropImage.getHeight();

            Rect imageRect = new Rect(0, 0, width, height);

            // Centered square crop over the smaller side
            int cropWidth = Math.min(width, height) * 1 / 1;
            // For a 1080 by 1440 view the square is 1080 wide, x is 0 and y is (1440 - 1080) / 2 =
            // 180.
            int cropHeight = Math.min(width, height);

            final int x = (width - cropWidth) / 2;
            final int y = (height - cropHeight) / 2;

            RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
            // The crop rectangle is mapped through the view's unrotated matrix within the full
            // view bounds.
            hv.setup(cropImage.getUnrotatedMatrix(), imageRect, cropRect, true);
            cropImage.addHighlightView(hv);
        }
    }

    private class ColorClickListener implements View.OnClickListener{
        int color;
        ColorClickListener(int c) {
            color = c;
        }
        @Override
        public void onClick(View v) {
            // Changes only the text tool's color; text already typed is left to the layout to
            // recolor.
            editImageLayout.setTextToolColor(color);
        }
    }

    //隐藏虚拟键盘
    private void hideKeyboard(EditText et) {
        try {
            // Any failure in getting the input method service or hiding the keyboard is ignored.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    //显示虚拟键盘
    private void showKeyboard(EditText et) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Errors while showing the keyboard are ignored as well, so text input still opens
            // without it.
            imm.showSoftInput(et, 0);
        } catch (Exception e) {
        }
    }
}
