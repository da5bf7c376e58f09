/*
 * Shows a list of DataManager topics as cards built from the viewlist layout, each with a title
 * and a thumbnail. RecyclerView calls onCreateViewHolder to inflate a card and onBindViewHolder to
 * fill it from the item at that position. Tapping the title or the thumbnail starts MainActivity
 * with the item's URL under both the "getURL" and "section" extras. A card slides in only the
 * first time a position further down than any earlier one is bound, which lastPosition tracks
 * across binds.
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

import java.util.List;

public class CA extends RecyclerView.Adapter<CA.MyViewHolder> {
    SharedPreference sharedPreference;

    /**
     * Used to load the slide animation in setAnimation.
     */
    private Context mContext;
    /**
     * Stored by reference, so items the caller adds later appear only after a notify call.
     */
    private List<DataManager> dataManagerList;
    private String section;
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    private String url;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, desc, country, lang, topics;
        public ImageView thumbnail, overflow;
        public CardView containerView;

        public MyViewHolder(View view) {
            super(view);
            // Only these three views are looked up in the viewlist layout, and onBindViewHolder
            // uses only these three.
            title = view.findViewById(R.id.storyTitle);
            thumbnail =view.findViewById(R.id.thumbnail);
            containerView=view.findViewById(R.id.containerView);
        }
    }


    public CA(Context mContext, List<DataManager> dataManagerList, String topicURL) {
        this.mContext = mContext;
        this.dataManagerList = dataManagerList;
        this.section = topicURL;
        sharedPreference = new SharedPreference();
    }

    @Override
    public CA.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // it to RecyclerView to attach the card.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position runs from 0 to getItemCount() - 1, so the list must not shrink without a notify
        // call or get throws.
        final DataManager dataManager = dataManagerList.get(position);
        holder.title.setText(dataManager.getTitle());

        // getThumbnail returns a drawable resource id, not a bitmap.
        holder.thumbnail.setImageResource(dataManager.getThumbnail());
        // The listener captures the item bound now; rebinding a recycled holder replaces it, so a
        // tap never opens a stale row.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(view.getContext(), MainActivity.class).putExtra("getURL", dataManager.getTopicURL()).putExtra("section", dataManager.getTopicURL()));
            }
        });
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(view.getContext(), MainActivity.class).putExtra("getURL", dataManager.getTopicURL()).putExtra("section", dataManager.getTopicURL()));
            }
        });

        setAnimation(holder.containerView, position);
    }

    /**
     * Example: binding positions 0 to 5 while scrolling down animates each card; scrolling back to
     * 3 does not, since 3 is not greater than 5.
     */
    private void setAnimation(View view, int position) {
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
