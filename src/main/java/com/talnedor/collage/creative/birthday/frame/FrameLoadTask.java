/*
 * Loads the frame catalogue as JSON off the UI thread and rebuilds SharedData.frameThumbs and
 * SharedData.frameImages from it while a blocking progress dialog is shown. onPreExecute creates
 * the dialog on the host and shows its progress view. doInBackground calls loadFrames, then
 * onPostExecute calls finishLoading, which fills the grid and hides both. Each entry appends one
 * thumb and one image, so the two lists share indexes.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameLoadTask extends AsyncTask<String, Integer, String> {
    final FrameGridActivity host;
    // JSON Node names
    private static final String FRAME_IMG_LIST = "frame_img_list";
    // frame list JSONArray
    JSONArray frameList = null;

    public FrameLoadTask(FrameGridActivity host) {
        this.host = host;
    }

    protected String loadFrames(String... params) {
        try {
            // Creating JSON Parser instance
            JsonParser jParser = new JsonParser();
            // A null result leaves both freshly reset lists empty.
            JSONObject json = jParser.fetchJson(CollageEditorActivity.frameListUrl);
            SharedData.frameThumbs = new ArrayList();
            SharedData.frameImages = new ArrayList();
            if (json != null) {
                // A missing "frame_img_list" key throws JSONException, which is caught below, and
                // the lists stay empty.
                frameList = json.getJSONArray(FRAME_IMG_LIST);
                for (int i = 0; i < frameList.length(); i++) {
                    JSONObject frame = frameList.getJSONObject(i);
                    // Both keys are read before the add that uses them, so an entry missing
                    // "image" or "thumb" throws before appending and the lists stay the same
                    // length.
                    String image = frame.getString("image");
                    SharedData.frameThumbs.add(frame.getString("thumb"));
                    SharedData.frameImages.add(image);
                }
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always null; finishLoading does not read it.
        return null;
    }

    protected void finishLoading(String result) {
        try {
            // The three steps share one try, so if one throws, the later ones are skipped and the
            // exception is discarded.
            host.populateGrid();
            host.progressView.setVisibility(View.GONE);
            host.progressDialog.dismiss();
        } catch (Exception er) {
        }

    }

    @Override
    protected String doInBackground(String... params) {
        return loadFrames(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishLoading(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is stored on the host so that finishLoading can dismiss it; because it is not
        // cancelable, it stays up until then.
        host.progressDialog = new ProgressDialog(host);
        host.progressDialog.setTitle("Please Wait");
        host.progressDialog.setMessage("Loading...");
        host.progressDialog.setIndeterminate(false);
        host.progressDialog.setCancelable(false);
        host.progressDialog.show();
        host.progressView.setVisibility(View.VISIBLE);
    }
}
