/*
 * Shows a list of ECodeData entries as rows, each with the E-code, title and name, up to two
 * origin icons picked from the origin_status text, and a background colour on the code picked from
 * a one-letter colour code. onCreateViewHolder inflates one item_ecode row and ViewHolder finds
 * its views once; onBindViewHolder then fills those views from the entry at the given position. A
 * tap on a row starts ActivityECode with every field of that entry as an intent extra. The adapter
 * keeps the list it is given rather than a copy, so the caller's list is what getItemCount and
 * onBindViewHolder read.
 */
package com.lorvatec.halalecodes.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvatec.halalecodes.R;
import com.lorvatec.halalecodes.activities.ActivityECode;
import com.lorvatec.halalecodes.models.ECodeData;
import com.lorvatec.halalecodes.models.ItemNewsList;

import java.util.ArrayList;
import java.util.List;

public class AdapterNewsECode extends RecyclerView.Adapter<AdapterNewsECode.ViewHolder> {

    ItemNewsList itemNewsList;
    private Context context;
    /**
     * The caller's own list object, since the constructor assigns it directly; FragmentECode
     * passes either its full list or its filtered list here.
     */
    private List<ECodeData> arrayECodeData;

    public AdapterNewsECode(Context context, ArrayList<ECodeData> arrayECodeData) {
        this.context = context;
        this.arrayECodeData = arrayECodeData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row out of parent; parent only supplies layout params, and
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecode, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each getter call reads arrayECodeData.get(position) again, so every view in the row
        // shows the same entry.
        holder.txtECode.setText(arrayECodeData.get(position).getE_code());
        holder.txtTitle.setText(arrayECodeData.get(position).getTitle());
        holder.txtName.setText(arrayECodeData.get(position).getName());

        // origin_status is either a single code or several codes joined by "|". Only the first two
        // codes get an icon. For example, "7|9" becomes "7,9", then ["7", "9"], so imageView1
        // shows ic_pork and imageView2 shows ic_alcohol. A null value throws here at contains.
        // Both icons are hidden first, so a recycled row shows none left from its last entry.
        holder.imageView1.setVisibility(View.GONE);
        holder.imageView2.setVisibility(View.GONE);
        String origin_status = arrayECodeData.get(position).getOrigin_status();
        if (origin_status.contains("|")) {
            // String.split takes a regular expression, and a bare "|" there matches the empty
            // string, which would cut the text into single characters; turning pipes into commas
            // first gives a plain separator.
            origin_status = origin_status.replace("|", ",");
            String[] originArr = origin_status.split(",");
            // The check matters: a value of "|" becomes "," and split drops trailing empty
            // strings, so the array is empty and neither icon is shown. A value of "|7" gives ["",
            // "7"], so imageView1 stays hidden and imageView2 shows ic_pork.
            if (originArr.length > 0) {
                // Codes "1" to "11" each pick one drawable. Any other text matches no case and
                // leaves imageView1 hidden.
                switch (originArr[0]) {
                    case "1":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_pork_maybe);
                        break;
                    case "2":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_vegetarian);
                        break;
                    case "3":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_toxic);
                        break;
                    case "4":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_insect);
                        break;
                    case "5":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_fish_maybe);
                        break;
                    case "6":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_alcohol_maybe);
                        break;
                    case "7":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_pork);
                        break;
                    case "8":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_fish);
                        break;
                    case "9":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_alcohol);
                        break;
                    case "10":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_meat_maybe);
                        break;
                    case "11":
                        holder.imageView1.setVisibility(View.VISIBLE);
                        holder.imageView1.setImageResource(R.drawable.ic_meat);
                        break;
                }
            }

            // The second icon needs at least two codes, and any codes after the second are
            // ignored: "2|7|9" shows ic_vegetarian and ic_pork, and the 9 is dropped.
            if (originArr.length > 1) {
                switch (originArr[1]) {
                    case "1":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_pork_maybe);
                        break;
                    case "2":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_vegetarian);
                        break;
                    case "3":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_toxic);
                        break;
                    case "4":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_insect);
                        break;
                    case "5":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_fish_maybe);
                        break;
                    case "6":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_alcohol_maybe);
                        break;
                    case "7":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_pork);
                        break;
                    case "8":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_fish);
                        break;
                    case "9":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_alcohol);
                        break;
                    case "10":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_meat_maybe);
                        break;
                    case "11":
                        holder.imageView2.setVisibility(View.VISIBLE);
                        holder.imageView2.setImageResource(R.drawable.ic_meat);
                        break;
                }
            }
        } else {
            // Without a pipe the whole value is one code, and only imageView1 is set. imageView2
            // stays hidden on this path.
            switch (origin_status) {
                case "1":
                    Log.e("AdapterNewsECode", "-------set value-----");
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_pork_maybe);
                    break;
                case "2":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_vegetarian);
                    break;
                case "3":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_toxic);
                    break;
                case "4":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_insect);
                    break;
                case "5":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_fish_maybe);
                    break;
                case "6":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_alcohol_maybe);
                    break;
                case "7":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_pork);
                    break;
                case "8":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_fish);
                    break;
                case "9":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_alcohol);
                    break;
                case "10":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_meat_maybe);
                    break;
                case "11":
                    holder.imageView1.setVisibility(View.VISIBLE);
                    holder.imageView1.setImageResource(R.drawable.ic_meat);
                    break;
            }
        }
        // A value other than "g", "r", "b" or "y" matches no case and leaves the code's background
        // as it was; a null value throws, since switch on a String calls hashCode on it.
        String color_code = arrayECodeData.get(position).getColor_code();
        switch (color_code) {
            case "g":
                holder.txtECode.setBackgroundColor(context.getResources().getColor(R.color.dark_green));
                break;
            case "r":
                holder.txtECode.setBackgroundColor(context.getResources().getColor(R.color.dark_red));
                break;
            case "b":
                holder.txtECode.setBackgroundColor(context.getResources().getColor(R.color.brown));
                break;
            case "y":
                holder.txtECode.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                break;
        }
        Log.e("AdapterNewsECodea", "-----------" + arrayECodeData.get(position).getOrigin_status());

        // A new listener is set on every bind and replaces the one this row had before. The click
        // reads the entry at the position captured when the row was bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is an Activity when FragmentECode builds the adapter, so
                // startActivity needs no new-task flag. The extra keys repeat the ECodeData field
                // names.
                Intent intent = new Intent(context, ActivityECode.class);
                intent.putExtra("color_code", arrayECodeData.get(position).getColor_code());
                intent.putExtra("e_code", arrayECodeData.get(position).getE_code());
                intent.putExtra("title", arrayECodeData.get(position).getTitle());
                intent.putExtra("category", arrayECodeData.get(position).getCategory());
                intent.putExtra("name", arrayECodeData.get(position).getName());
                intent.putExtra("origin_status", arrayECodeData.get(position).getOrigin_status());
                intent.putExtra("description", arrayECodeData.get(position).getDescription());
                intent.putExtra("ec_status", arrayECodeData.get(position).getEc_status());
                intent.putExtra("us_status", arrayECodeData.get(position).getUs_status());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size at the time of the call, so an empty list shows no rows.
        return arrayECodeData.size();
    }

    /**
     * Views are looked up once, when a row is inflated, so binding a recycled row needs no new
     * searches of the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title, date;
        public ImageView image;
        public LinearLayout linearLayout;

        private TextView txtECode, txtTitle, txtName;
        private ImageView imageView1;
        private final ImageView imageView2;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.news_title);
            date = view.findViewById(R.id.news_date);
            image = view.findViewById(R.id.news_image);
            linearLayout = view.findViewById(R.id.linearLayout);

            txtECode = view.findViewById(R.id.txtECode);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtName = view.findViewById(R.id.txtName);
            imageView1 = view.findViewById(R.id.imageView1);
            imageView2 = view.findViewById(R.id.imageView2);
        }
    }
}
