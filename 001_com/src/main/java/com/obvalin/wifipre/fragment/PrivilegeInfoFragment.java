/*
 * Shows up to three shop or coupon tiles taken from the fragment's arguments, each with a name, an
 * image and a click action. onCreate prepares display options cached in memory and on disc, plus a
 * PrivilegeImageListener. onCreateView then reads either a "shops" list or a "coupons" list from
 * the arguments and fills the three fixed slots in order, loading images through the ImageLoader
 * singleton. Coupon tiles and the first shop tile send their clicks to the static showCouponDetail
 * or showShopDetail helpers through listener objects that keep this fragment. Shop slots two and
 * three get PrivilegeItemButtonListener and PrivilegeItemViewListener.
 */
package com.obvalin.wifipre.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.CouponDetailActivity;
import com.obvalin.wifipre.ShopsDetailActivity;
import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.Shop;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;

public class PrivilegeInfoFragment extends Fragment
{

    /**
     * Created in onCreate and passed to every displayImage call, so first loads fade in.
     */
    private SimpleImageLoadingListener imageListener;
    /**
     * Set in onCreate, so loadImage depends on onCreate having run.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Emptied by recycleBitmaps after each live entry is recycled.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    /** Opens the detail page of the given coupon */
    static void showCouponDetail(PrivilegeInfoFragment fragment, Coupon coupon)
    {
        // A null coupon is ignored. Otherwise it travels as the "data" extra, so Coupon must be
        // Parcelable or Serializable, and the fragment must be attached so getActivity is
        // non-null.
        if (coupon != null)
        {
            Intent intent = new Intent(fragment.getActivity(), CouponDetailActivity.class);
            intent.putExtra("data", coupon);
            fragment.getActivity().startActivity(intent);
        }
    }

    /** Opens the detail page of the given shop */
    static void showShopDetail(PrivilegeInfoFragment fragment, Shop shop)
    {
        // Same rules as showCouponDetail: null is ignored, Shop must fit in an Intent extra under
        // "data", and an attached fragment is required.
        if (shop != null)
        {
            Intent intent = new Intent(fragment.getActivity(), ShopsDetailActivity.class);
            intent.putExtra("data", shop);
            fragment.getActivity().startActivity(intent);
        }
    }

    private void loadImage(String imgUrl, ImageView iv)
    {
        // Null or empty URLs skip loading, so the ImageView keeps whatever it already shows.
        if (!TextUtils.isEmpty(imgUrl))
        {
            ImageLoader.getInstance().displayImage(imgUrl, iv, displayOptions, imageListener);
        }
    }

    /**
     * Recycles each bitmap once, skipping nulls and bitmaps already recycled, then clears the list
     * so a repeat call does nothing. The recycled bitmaps must not be drawn afterwards.
     */
    public final void recycleBitmaps()
    {
        System.out.println("PrivilegeInfoFragment recycleBitmaps!");
        for (Bitmap bm : bitmaps)
        {
            if (bm != null && !bm.isRecycled())
            {
                bm.recycle();
            }
        }
        bitmaps.clear();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Memory and disc caching let a tile that is rebuilt later reuse an image that was already
        // fetched.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
        imageListener = new PrivilegeImageListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = null;

        // Without arguments, the inflated layout is returned with its tiles in their
        // layout-defined state.
        Bundle p = getArguments();
        rootView = inflater.inflate(R.layout.predetermine_privilegeinfo, container, false);

        if (p != null)
        {
            // "shops" is checked first, so a bundle holding both keys shows only shops.
            if (p.containsKey("shops"))
            {
                // The value must be an ArrayList whose elements are Shop; a wrong element type
                // fails at shops.get below.
                ArrayList<Shop> shops = (ArrayList<Shop>) p.get("shops");

                View rlGoods1 = rootView.findViewById(R.id.rlGoods1_privilegeinfo);
                View rlGoods2 = rootView.findViewById(R.id.rlGoods2_privilegeinfo);
                View rlGoods3 = rootView.findViewById(R.id.rlGoods3_privilegeinfo);

                ImageView ivGoodsImage1 = (ImageView) rootView.findViewById(R.id.ivGoodsImage1_privilegeinfo);
                ImageView ivGoodsImage2 = (ImageView) rootView.findViewById(R.id.ivGoodsImage2_privilegeinfo);
                ImageView ivGoodsImage3 = (ImageView) rootView.findViewById(R.id.ivGoodsImage3_privilegeinfo);

                TextView tvGoodsInfo1 = (TextView) rootView.findViewById(R.id.tvGoodsInfo1_privilegeinfo);
                TextView tvGoodsInfo2 = (TextView) rootView.findViewById(R.id.tvGoodsInfo2_privilegeinfo);
                TextView tvGoodsInfo3 = (TextView) rootView.findViewById(R.id.tvGoodsInfo3_privilegeinfo);

                // VIP badges are always hidden for shops; only coupon tiles can show them.
                rootView.findViewById(R.id.ivIsVip1_privilegeinfo).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.ivIsVip2_privilegeinfo).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.ivIsVip3_privilegeinfo).setVisibility(View.INVISIBLE);

                // Indexes 0 and 1 fill slots one and two, and every later index writes slot three.
                // With four shops, the fourth overwrites the third's name, image and listener. An
                // empty list leaves all tiles untouched.
                for (int i = 0; i < shops.size(); i++)
                {
                    Shop shop = shops.get(i);
                    if (i == 0)
                    {
                        // A slot becomes visible only when filled, so slots without data keep the
                        // layout's visibility.
                        rlGoods1.setVisibility(View.VISIBLE);
                        tvGoodsInfo1.setText(shop.name);
                        // Only slot one uses ShopItemClickListener, which opens the shop's detail
                        // page.
                        rlGoods1.setOnClickListener(new ShopItemClickListener(this, shop));
                        // Shops load their cover URL, while coupons below load image.
                        loadImage(shop.cover, ivGoodsImage1);
                    }
                    else if (i == 1)
                    {
                        rlGoods2.setVisibility(View.VISIBLE);
                        tvGoodsInfo2.setText(shop.name);
                        rlGoods2.setOnClickListener(new PrivilegeItemButtonListener(this, shop));
                        loadImage(shop.cover, ivGoodsImage2);
                    }
                    else
                    {
                        rlGoods3.setVisibility(View.VISIBLE);
                        tvGoodsInfo3.setText(shop.name);
                        rlGoods3.setOnClickListener(new PrivilegeItemViewListener(this, shop));
                        loadImage(shop.cover, ivGoodsImage3);
                    }
                }
            }
            else if (p.containsKey("coupons"))
            {
                // The value must be an ArrayList whose elements are Coupon; a wrong element type
                // fails at coupons.get below.
                ArrayList<Coupon> coupons = (ArrayList<Coupon>) p.get("coupons");

                View rlGoods1 = rootView.findViewById(R.id.rlGoods1_privilegeinfo);
                View rlGoods2 = rootView.findViewById(R.id.rlGoods2_privilegeinfo);
                View rlGoods3 = rootView.findViewById(R.id.rlGoods3_privilegeinfo);

                ImageView ivGoodsImage1 = (ImageView) rootView.findViewById(R.id.ivGoodsImage1_privilegeinfo);
                ImageView ivGoodsImage2 = (ImageView) rootView.findViewById(R.id.ivGoodsImage2_privilegeinfo);
                ImageView ivGoodsImage3 = (ImageView) rootView.findViewById(R.id.ivGoodsImage3_privilegeinfo);

                TextView tvGoodsInfo1 = (TextView) rootView.findViewById(R.id.tvGoodsInfo1_privilegeinfo);
                TextView tvGoodsInfo2 = (TextView) rootView.findViewById(R.id.tvGoodsInfo2_privilegeinfo);
                TextView tvGoodsInfo3 = (TextView) rootView.findViewById(R.id.tvGoodsInfo3_privilegeinfo);

                // Used for coupons whose required flag is false; required ones turn red.
                int defaultColor = getResources().getColor(R.color.predetermine_text_color);
                for (int i = 0; i < coupons.size(); i++)
                {
                    Coupon coupon = coupons.get(i);

                    if (i == 0)
                    {
                        rlGoods1.setVisibility(View.VISIBLE);
                        // required drives both this red text and the VIP badge below, keeping the
                        // two in step.
                        tvGoodsInfo1.setTextColor(coupon.required ? Color.RED : defaultColor);
                        tvGoodsInfo1.setText(coupon.name);
                        // Each slot has its own listener class, but all three call
                        // showCouponDetail with the coupon bound here.
                        rlGoods1.setOnClickListener(new CouponItemClickListener(this, coupon));
                        // The badge is set for every coupon, so when slot three is rewritten it
                        // follows the last coupon written there.
                        rootView.findViewById(R.id.ivIsVip1_privilegeinfo).setVisibility(
                                coupon.required ? View.VISIBLE : View.INVISIBLE);
                        loadImage(coupon.image, ivGoodsImage1);
                    }
                    else if (i == 1)
                    {
                        rlGoods2.setVisibility(View.VISIBLE);
                        tvGoodsInfo2.setTextColor(coupon.required ? Color.RED : defaultColor);
                        tvGoodsInfo2.setText(coupon.name);
                        rlGoods2.setOnClickListener(new CouponItemClickListener2(this, coupon));
                        rootView.findViewById(R.id.ivIsVip2_privilegeinfo).setVisibility(
                                coupon.required ? View.VISIBLE : View.INVISIBLE);
                        loadImage(coupon.image, ivGoodsImage2);
                    }
                    else
                    {
                        rlGoods3.setVisibility(View.VISIBLE);
                        tvGoodsInfo3.setTextColor(coupon.required ? Color.RED : defaultColor);
                        tvGoodsInfo3.setText(coupon.name);
                        rlGoods3.setOnClickListener(new CouponItemClickListener3(this, coupon));
                        rootView.findViewById(R.id.ivIsVip3_privilegeinfo).setVisibility(
                                coupon.required ? View.VISIBLE : View.INVISIBLE);
                        loadImage(coupon.image, ivGoodsImage3);
                    }
                }
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Only delegates to super; recycleBitmaps is not called here.
        super.onDestroyView();
    }

}
