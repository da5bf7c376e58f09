/*
 * Shows the saved favourites in a portrait-locked list. onCreate takes a placeholder "Dummy" entry
 * out of storage, copies what getFavorites returns into albumList, and hands that list to a
 * FavoriteCA. It then shows either a disclaimer or an empty-state image and text, and puts the
 * placeholder back. The Refresh menu item recreates the activity so that onCreate reads storage
 * again. onResume only redraws the rows the adapter already holds.
 */
package valrobex.newspaper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Favorites extends AppCompatActivity {

    /**
     * Filled once in onCreate; nothing else here reloads it.
     */
    private List<FavoriteDataManager> albumList;
    private RecyclerView recyclerView;
    private FavoriteCA adapter;
    private ImageButton backButton;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView disclaimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // Non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SharedPreference sharedPreference = new SharedPreference();
        //Removing Dummy Item
        FavoriteDataManager favoriteDataManager = new FavoriteDataManager("Dummy", R.mipmap.ic_launcher, "url");
        // Removed before the read below, so the placeholder stays out of albumList.
        sharedPreference.removeFavorite(this, favoriteDataManager);


        backButton = findViewById(R.id.backbutton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        emptyImage = findViewById(R.id.imageViewinfav);
        emptyText = findViewById(R.id.favif);
        disclaimer = findViewById(R.id.disclaimer);
        recyclerView = findViewById(R.id.recycler_viewfav);
        // Tells RecyclerView that item changes do not resize it, so it can skip laying itself out
        // again.
        recyclerView.setHasFixedSize(true);
        albumList = new ArrayList<>();

        // If anything here throws, albumList keeps the items added so far, possibly none, and the
        // empty-state branch below can run.
        try {

            // getFavorites is called twice: once for the check, once for the loop.
            if (!sharedPreference.getFavorites(getApplicationContext()).isEmpty())
                for (FavoriteDataManager s : sharedPreference.getFavorites(getApplicationContext())) {
                    albumList.add(s);
                }
        } catch (Exception e) {
        }

        // albumList is shared, not copied, so the adapter and this activity see the same items.
        adapter = new FavoriteCA(this, albumList, "");
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Exactly one of this branch and the next runs, based on whether any favourite was loaded.
        if (!albumList.isEmpty()) {
            disclaimer.setText("Please press on the above Refresh option after selecting add/remove favorites option to refresh the below list.");
        }

        if (albumList.isEmpty()) {
            emptyImage.setImageResource(R.drawable.favoritelike);
            emptyText.setText("No Favorites Yet");
        }

        //Putting the dummy item back
        sharedPreference.addFavorite(this, favoriteDataManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favoritesmenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.refresh) {
            // recreate destroys and rebuilds the activity, so onCreate reloads albumList and the
            // list shows changes made with the overflow icon.
            super.recreate();
            // Uses the application context so the toast is not tied to the activity being
            // recreated.
            Toast.makeText(this.getApplicationContext(), "Refresh Done", Toast.LENGTH_LONG).show();
        }

        // Passing every item to super lets items other than refresh keep their default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreate, so adapter is set here; this rebinds rows from the
        // existing albumList without reading storage.
        adapter.notifyDataSetChanged();
    }


}
