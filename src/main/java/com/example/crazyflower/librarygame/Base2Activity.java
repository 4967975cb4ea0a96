/*
 * Shows a full-screen game view with a pulsing highlight ring. Once the window has focus, it
 * records two points taken from the positions of view1 and view2. Clicking view1 or zancheng then
 * adds a DrawView that draws a white line between those points. Clicking view1 also reveals yijian
 * and both selection images, then hides view1 and view2. Clicking xiugai reveals view_xiugai.
 * onWindowFocusChanged sets both the endpoints and the click listeners, so clicks are handled only
 * after the coordinates exist.
 */
package com.example.crazyflower.librarygame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

//主游戏界面
public class Base2Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView view1;
    private ImageView view2;
    private ImageView circleHorizental;
    private LinearLayout yijian;
    private ImageView big_selected;
    private ImageView small_selected;
    private Animation animation;
    private TextView zancheng;
    private TextView fandui;
    private TextView xiugai;
    private RelativeLayout view_xiugai;
    /**
     * Line endpoints in parent-layout pixels, each the top-left corner of view1 or view2 moved 5
     * px inward; DrawView.onDraw reads them.
     */
    public int x1,x2,y1,y2;
    int alphas=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) { //为了全屏幕设置
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestWindowFeature has to come before setContentView, so the title and fullscreen
        // setup precede inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_base2);
        //动画，中间高亮圈
        circleHorizental= (ImageView) findViewById(R.id.circle_horizental);
        animation= AnimationUtils.loadAnimation(this, R.anim.horizental_big_light);
        circleHorizental.startAnimation(animation);
        yijian= (LinearLayout) findViewById(R.id.yijian); //一键答题按钮
        big_selected= (ImageView) findViewById(R.id.big_selected);
        small_selected= (ImageView) findViewById(R.id.small_selected);
        zancheng= (TextView) findViewById(R.id.zancheng);
        fandui= (TextView) findViewById(R.id.fandui);
        xiugai = (TextView) findViewById(R.id.xiugai);
        view_xiugai= (RelativeLayout) findViewById(R.id.view_xiugai);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        view1= (ImageView) findViewById(R.id.view1);
        view2= (ImageView) findViewById(R.id.view2);
        // getLeft and getTop read 0 until layout has run; by the time the window gains focus they
        // hold laid-out positions. For example, view1 at left 100 and top 40 gives x1=105 and
        // y1=45.
        x1=view1.getLeft()+5;
        x2=view2.getLeft()+5;
        y1=view1.getTop()+5;
        y2=view2.getTop()+5;
        // Runs again on every focus change, so the endpoints are re-read and the listeners re-set
        // each time.
        view1.setOnClickListener(this);

        zancheng.setOnClickListener(this);
        fandui.setOnClickListener(this);
        xiugai.setOnClickListener(this);
    }
    //画线
    private  void  drawLine(){
        RelativeLayout layout= (RelativeLayout) findViewById(R.id.activity_base2);
        // Each call adds another DrawView to the layout and earlier ones stay, so repeated clicks
        // stack lines and each redraw raises the shared alphas.
        DrawView drawView=new DrawView(this);
        drawView.setMinimumHeight(500);
        //设置画布  的宽高
        drawView.setMinimumWidth(300);
        drawView.invalidate();
        //通知系统需要更新显示；重回制每个View
        layout.addView(drawView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view1:
                drawLine();

                yijian.setVisibility(View.VISIBLE);

                big_selected.setVisibility(View.VISIBLE);
                small_selected.setVisibility(View.VISIBLE);
                // The endpoints are already stored in x1..y2, so hiding the two views does not
                // move the line drawn from them.
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                break;
            case R.id.zancheng:
                drawLine();
                break;
            case R.id.xiugai:
                view_xiugai.setVisibility(View.VISIBLE);
                break;
        }
    }
    //内部类
    public class DrawView extends View {

        public DrawView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            //设置画笔
            Paint p = new Paint();
            Paint p2=new Paint();
            //设置画笔颜色为白色

            p.setColor(Color.WHITE);
            //设置线的透明度
            p.setAlpha(10);
            p2.setColor(Color.WHITE);
            // alphas belongs to the activity and is shared by every DrawView, rising by 10 on each
            // draw: the first draw uses alpha 60, the next 70, and so on, up to Paint's 255.
            p2.setAlpha(Math.min(alphas+60, 255));
            alphas+=10;
            //通过画笔绘制直线
            canvas.drawLine(x1, y1,x2, y2, p2);
        }
    }

}
