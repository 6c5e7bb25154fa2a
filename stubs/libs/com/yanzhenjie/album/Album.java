// Stand-in for the Album library 1.x (com.yanzhenjie.album): picks images with the system picker.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Album {
    private static Context appContext;

    public static Builder album(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Builder(activity, null);
    }

    public static Builder album(Fragment fragment) {
        appContext = fragment.getActivity().getApplicationContext();
        return new Builder(null, fragment);
    }

    /** Local paths of the picked images: file:// or plain paths as they are, content:// copied to the cache dir. */
    public static ArrayList<String> parseResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (!"content".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            File file = new File(appContext.getCacheDir(), "album_" + System.nanoTime() + ".jpg");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                paths.add(file.getPath());
            } catch (IOException e) {
                // an unreadable item is left out
            }
        }
        return paths;
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private int requestCode;
        private int selectCount = 1;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * This setter, statusBarColor, navigationBarColor, title, columnCount and camera are
         * ignored in this stub, which opens the system picker; in the Album library they style and
         * configure its own album screen. A selectCount above 1 only allows multiple picks, with
         * no cap on how many.
         */
        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder navigationBarColor(int color) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder selectCount(int count) {
            selectCount = count;
            return this;
        }

        public Builder columnCount(int count) {
            return this;
        }

        public Builder camera(boolean camera) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (selectCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        }
    }
}
