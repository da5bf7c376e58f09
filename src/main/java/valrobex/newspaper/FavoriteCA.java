/*
 * Shows saved FavoriteDataManager items as cards from the viewlistfav layout, on the same pattern
 * as CA. Tapping the title or the thumbnail starts MainActivity with the item's URL as both
 * "getURL" and "section". Tapping the overflow icon passes the item to
 * sharedPreference.addFavorite, redraws the rows and shows a toast. The rows themselves come only
 * from the list given to the constructor; the Favorites activity rebuilds that list when it is
 * recreated. Cards slide in the first time a new, lower position is bound, which lastPosition
 * tracks.
 */
package valrobex.newspaper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class FavoriteCA extends RecyclerView.Adapter<FavoriteCA.MyViewHolder> {
    SharedPreference sharedPreference;

    private Context mContext;
    /**
     * Held by reference; the Favorites activity passes its albumList here.
     */
    private List<FavoriteDataManager> dataManagerList;
    private String section;
    /**
     * Starts at -1 so the first card, position 0, animates.
     */
    private int lastPosition = -1;
    private String url;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail, overflow;
        public CardView containerView;

        public MyViewHolder(View view) {
            super(view);
            // These ids exist in viewlistfav; inflating another layout would leave these fields
            // null and make onBindViewHolder throw.
            title = view.findViewById(R.id.storyTitleinfav);
            overflow =view.findViewById(R.id.overflowinfav);
            thumbnail =view.findViewById(R.id.thumbnailinfav);
            containerView=view.findViewById(R.id.containerViewInFav);
        }
    }


    public FavoriteCA(Context mContext, List<FavoriteDataManager> dataManagerList,String topicURL) {
        this.mContext = mContext;
        this.dataManagerList = dataManagerList;
        this.section=topicURL;
        sharedPreference = new SharedPreference();
    }

    @Override
    public FavoriteCA.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewlistfav, parent, false);

        return new FavoriteCA.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A final local, so the three click listeners below act on the item bound at this
        // position.
        final FavoriteDataManager favoriteDataManager = dataManagerList.get(position);
        holder.title.setText(favoriteDataManager.getTitle());

        holder.thumbnail.setImageResource(favoriteDataManager.getThumbnail());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(view.getContext(), MainActivity.class).putExtra("getURL", favoriteDataManager.getTopicURL()).putExtra("section", favoriteDataManager.getTopicURL()));
            }
        });

        // Each bind sets a new listener, so a recycled holder acts on its current item.
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Stores through SharedPreference using the adapter's own context, then
                    // notifyDataSetChanged rebinds every row from dataManagerList.
                    sharedPreference.addFavorite(mContext, favoriteDataManager);
                    notifyDataSetChanged();
                    Toast.makeText(mContext, "Updated favourites", Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();

            }
        });
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(view.getContext(), MainActivity.class).putExtra("getURL", favoriteDataManager.getTopicURL()).putExtra("section", favoriteDataManager.getTopicURL()));
            }
        });
        setAnimation(holder.containerView, position);
    }

    private void setAnimation(View view, int position) {
        // Scrolling back up binds lower positions, which fail this test, so only cards revealed
        // moving down slide in.
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slidee);


            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return dataManagerList.size();
    }
}
