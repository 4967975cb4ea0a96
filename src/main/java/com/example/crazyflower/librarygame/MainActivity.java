/*
 * Start screen that finds its two buttons after the layout is set and sends both clicks to one
 * listener, itself, which opens BaseActivity for the word_game button and Base2Activity for the
 * line_game button.
 */
package com.example.crazyflower.librarygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

//启动界面
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button word_game;
    private Button line_game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or both lookups return null and setting the
        // listeners throws.
        setContentView(R.layout.activity_main);
        word_game = (Button) findViewById(R.id.word_game);
        line_game = (Button) findViewById(R.id.line_game);
        word_game.setOnClickListener(this);
        line_game.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.word_game:
                Intent game = new Intent(MainActivity.this, BaseActivity.class);
                startActivity(game);
                break;
            case R.id.line_game:
                Intent line = new Intent(MainActivity.this, Base2Activity.class);
                startActivity(line);
                break;
        }
    }
}
