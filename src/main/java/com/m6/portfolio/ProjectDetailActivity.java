/*
 * Shows the full details of one project passed in as a Serializable "project" intent extra.
 * onCreate reads that extra; if it is missing, it shows a toast and finishes before any view
 * lookups. Otherwise initViews binds the toolbar and views, setupToolbar tints the app bar with
 * the project colour, and displayProject fills everything in. Unlike the list card, every tech
 * entry and every feature is shown, and the two buttons open the live and GitHub URLs with
 * ACTION_VIEW intents.
 */
package com.m6.portfolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Actividad de detalle de proyecto
 */
public class ProjectDetailActivity extends AppCompatActivity {
    
    /**
     * Set once in onCreate; later methods assume it is non-null because onCreate returns early
     * when it isn't.
     */
    private Project project;
    
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvType;
    private TextView tvDescription;
    private ChipGroup chipGroupTech;
    private ChipGroup chipGroupFeatures;
    private Button btnOpenApp;
    private Button btnGithub;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        
        // Obtener proyecto del intent
        project = (Project) getIntent().getSerializableExtra("project");
        
        // A missing extra yields null here.
        if (project == null) {
            Toast.makeText(this, "Error loading project", Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish() doesn't stop onCreate, and the steps below
            // dereference project.
            return;
        }
        
        // Must run before displayProject, because the view fields stay null until it assigns them.
        initViews();
        setupToolbar();
        displayProject();
    }
    
    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Setting the toolbar as the action bar is what makes the up arrow appear and send
        // android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is blanked so the project name appears only in tvName.
            getSupportActionBar().setTitle("");
        }
        
        ivIcon = findViewById(R.id.iv_detail_icon);
        tvName = findViewById(R.id.tv_detail_name);
        tvType = findViewById(R.id.tv_detail_type);
        tvDescription = findViewById(R.id.tv_detail_description);
        chipGroupTech = findViewById(R.id.chip_group_detail_tech);
        chipGroupFeatures = findViewById(R.id.chip_group_features);
        btnOpenApp = findViewById(R.id.btn_open_app);
        btnGithub = findViewById(R.id.btn_detail_github);
    }
    
    private void setupToolbar() {
        // Always true after onCreate's check; it is kept only as a guard.
        if (project != null) {
            findViewById(R.id.app_bar).setBackgroundColor(
                ContextCompat.getColor(this, project.getColorResId())
            );
        }
    }
    
    /**
     * Requires initViews to have run and project to be non-null.
     */
    private void displayProject() {
        // Nombre
        tvName.setText(project.getName());
        
        // Tipo
        tvType.setText(project.getType().name());
        
        // Descripción
        tvDescription.setText(project.getDescription());
        
        // Icono
        int iconRes = getIconResource(project.getIconName());
        ivIcon.setImageResource(iconRes);
        
        // Tecnologías
        chipGroupTech.removeAllViews();
        Project.TechStack[] techStack = project.getTechStack();
        if (techStack != null) {
            // There is no cap here, so all entries are shown, not the four the list card allows.
            for (Project.TechStack tech : techStack) {
                Chip chip = new Chip(this);
                chip.setText(formatTechName(tech));
                chip.setChipBackgroundColorResource(R.color.chip_background);
                chip.setTextColor(ContextCompat.getColor(this, R.color.accent));
                chipGroupTech.addView(chip);
            }
        }
        
        // Características
        chipGroupFeatures.removeAllViews();
        String[] features = project.getFeatures();
        // Null features leave the group empty after the clear above.
        if (features != null) {
            for (String feature : features) {
                Chip chip = new Chip(this);
                chip.setText(feature);
                chip.setChipBackgroundColorResource(R.color.chip_background_dark);
                chip.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
                chipGroupFeatures.addView(chip);
            }
        }
        
        // Botones
        btnOpenApp.setVisibility(project.hasLiveUrl() ? View.VISIBLE : View.GONE);
        btnGithub.setVisibility(project.hasGithubUrl() ? View.VISIBLE : View.GONE);
        
        // Listeners are attached even to hidden buttons; a GONE button can't be tapped.
        btnOpenApp.setOnClickListener(v -> openProject());
        btnGithub.setOnClickListener(v -> openGithub());
    }
    
    private void openProject() {
        // Repeats the visibility condition so the handler is a no-op without a live URL.
        if (!project.hasLiveUrl()) return;
        
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(project.getLiveUrl()));
        startActivity(intent);
    }
    
    private void openGithub() {
        // Same guard as openProject, using the GitHub URL instead.
        if (!project.hasGithubUrl()) return;
        
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(project.getGithubUrl()));
        startActivity(intent);
    }
    
    /**
     * Same mapping as the adapter's holder; keep both in step so the list and detail icons match.
     */
    private int getIconResource(String iconName) {
        if (iconName == null) return R.drawable.ic_code;
        
        switch (iconName) {
            case "dashboard": return R.drawable.ic_dashboard;
            case "trending_up": return R.drawable.ic_trending;
            case "chat": return R.drawable.ic_chat;
            case "shopping_cart": return R.drawable.ic_shopping;
            case "restaurant": return R.drawable.ic_health;
            case "psychology": return R.drawable.ic_brain;
            case "security": return R.drawable.ic_security;
            case "compass_calibration": return R.drawable.ic_compass;
            default: return R.drawable.ic_code;
        }
    }
    
    /**
     * Duplicates the holder's label mapping; a null entry becomes an empty chip label.
     */
    private String formatTechName(Project.TechStack tech) {
        if (tech == null) return "";
        
        switch (tech) {
            case REACT: return "React";
            case NODEJS: return "Node.js";
            case ANDROID: return "Android";
            case KOTLIN: return "Kotlin";
            case PYTHON: return "Python";
            case DOCKER: return "Docker";
            case AI_ML: return "IA";
            case WEBRTC: return "WebRTC";
            case JAVA: return "Java";
            case TYPESCRIPT: return "TypeScript";
            case MYSQL: return "MySQL";
            case MONGODB: return "MongoDB";
            case HTML_CSS: return "HTML/CSS";
            default: return tech.name();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // home is the up arrow enabled in initViews; it is handled as a back press and returns
        // true to consume the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
