/*
 * Shows the portfolio catalog as a single-column scrolling list, lets the user narrow it with
 * category chips, and opens detail screens or external links from each entry. onCreate fixes the
 * order: views are bound first, then the catalog is loaded into two lists, and only then are the
 * chips and the summary line built, since both read the loaded catalog. allProjects holds the full
 * catalog while filteredProjects is the list handed to the adapter; each chip rewrites that same
 * list in place and then refreshes the adapter. Card taps arrive through the ProjectAdapter
 * listener callbacks this activity implements.
 */
package com.m6.portfolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements ProjectAdapter.OnProjectClickListener {
    
    private RecyclerView recyclerView;
    private ProjectAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ChipGroup filterChipGroup;
    private TextView tvStats;
    
    /**
     * allProjects is a fixed-size list from Arrays.asList and is only read; filteredProjects is a
     * separate ArrayList, so clearing it leaves the catalog intact.
     */
    private List<Project> allProjects;
    private List<Project> filteredProjects;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // These calls must stay in this order: loadProjects needs recyclerView from initViews, and
        // setupFilters and updateStats both read allProjects, which loadProjects sets.
        initViews();
        setupToolbar();
        loadProjects();
        setupFilters();
        updateStats();
    }
    
    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        recyclerView = findViewById(R.id.recycler_projects);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        filterChipGroup = findViewById(R.id.chip_group_filters);
        tvStats = findViewById(R.id.tv_stats);
        
        // A grid with a span count of 1 lays the cards out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        
        // Pull-to-refresh only runs the delayed indicator reset in refreshProjects; no data is
        // reloaded.
        swipeRefresh.setOnRefreshListener(this::refreshProjects);
        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.accent),
            ContextCompat.getColor(this, R.color.gold)
        );
        
        FloatingActionButton fab = findViewById(R.id.fab_contact);
        fab.setOnClickListener(v -> openContact());
    }
    
    private void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Alex Martin");
            getSupportActionBar().setSubtitle("Développeur Web");
        }
    }
    
    private void loadProjects() {
        allProjects = Arrays.asList(Project.getAllProjects());
        filteredProjects = new ArrayList<>(allProjects);
        
        // The adapter is given filteredProjects itself, so applyFilter can change what is shown by
        // editing this list and calling notifyDataSetChanged.
        adapter = new ProjectAdapter(this, filteredProjects, this);
        recyclerView.setAdapter(adapter);
    }
    
    private void setupFilters() {
        // The labels double as filter keys: applyFilter matches these exact strings, so a label
        // edited here must be edited there too.
        String[] filters = {"Tous", "Web", "Mobile", "IA", "Sécurité", "E-commerce"};
        
        for (int i = 0; i < filters.length; i++) {
            Chip chip = new Chip(this);
            chip.setText(filters[i]);
            chip.setCheckable(true);
            // Only the first chip starts checked, and the listener is attached after this call, so
            // no filter runs at startup and the list keeps the full copy made in loadProjects.
            chip.setChecked(i == 0);
            chip.setChipBackgroundColorResource(R.color.chip_background);
            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.chip_text));
            
            final int index = i;
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only a chip becoming checked runs a filter; unchecking one does nothing, so the
                // list keeps the last filter applied.
                if (isChecked) {
                    applyFilter(filters[index]);
                }
            });
            
            filterChipGroup.addView(chip);
        }
    }
    
    /**
     * Rebuilds filteredProjects from allProjects for one chip label. "Web" takes FULLSTACK and
     * WEB, "Mobile" takes MOBILE and SOCIAL, and each other label takes one type. With the shown
     * catalog, "Web" gives 6 of the 11 projects (one FULLSTACK, five WEB). A label that matches no
     * branch leaves the list empty.
     */
    private void applyFilter(String filter) {
        filteredProjects.clear();
        
        if (filter.equals("Tous")) {
            filteredProjects.addAll(allProjects);
        } else if (filter.equals("Web")) {
            for (Project p : allProjects) {
                if (p.getType() == Project.ProjectType.FULLSTACK || 
                    p.getType() == Project.ProjectType.WEB) {
                    filteredProjects.add(p);
                }
            }
        } else if (filter.equals("Mobile")) {
            for (Project p : allProjects) {
                if (p.getType() == Project.ProjectType.MOBILE || 
                    p.getType() == Project.ProjectType.SOCIAL) {
                    filteredProjects.add(p);
                }
            }
        } else if (filter.equals("IA")) {
            for (Project p : allProjects) {
                if (p.getType() == Project.ProjectType.AI) {
                    filteredProjects.add(p);
                }
            }
        } else if (filter.equals("Sécurité")) {
            for (Project p : allProjects) {
                if (p.getType() == Project.ProjectType.SECURITY) {
                    filteredProjects.add(p);
                }
            }
        } else if (filter.equals("E-commerce")) {
            for (Project p : allProjects) {
                if (p.getType() == Project.ProjectType.ECOMMERCE) {
                    filteredProjects.add(p);
                }
            }
        }
        
        // The whole list is redrawn because a filter can add and remove entries anywhere in it.
        adapter.notifyDataSetChanged();
    }
    
    private void refreshProjects() {
        // After 1500 ms this hides the refresh spinner and shows a toast; the project list is not
        // changed. The menu path does not start the spinner, so there only the toast appears.
        swipeRefresh.postDelayed(() -> {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(this, "Projets actualisés", Toast.LENGTH_SHORT).show();
        }, 1500);
    }
    
    /**
     * Counts are taken over the full catalog, not the filtered list, so the line does not change
     * with the chips. Grouping differs from the chips: ECOMMERCE counts as web here, and SECURITY
     * only adds to the total. With the shown catalog this gives 11 total, 7 web, 2 mobile and 1
     * AI.
     */
    private void updateStats() {
        int totalProjects = allProjects.size();
        int webProjects = 0;
        int mobileProjects = 0;
        int aiProjects = 0;
        
        for (Project p : allProjects) {
            switch (p.getType()) {
                case WEB:
                case FULLSTACK:
                case ECOMMERCE:
                    webProjects++;
                    break;
                case MOBILE:
                case SOCIAL:
                    mobileProjects++;
                    break;
                case AI:
                    aiProjects++;
                    break;
            }
        }
        
        // The four numbers fill the placeholders of stats_format in this order: total, web,
        // mobile, AI.
        String stats = getString(R.string.stats_format, 
            totalProjects, webProjects, mobileProjects, aiProjects);
        tvStats.setText(stats);
    }
    
    private void openContact() {
        // Any exception from openUrl, such as no app being able to open the link, becomes a toast
        // instead of a crash.
        try {
            openUrl(getString(R.string.contact_url));
        } catch (Exception e) {
            Toast.makeText(this, "Aucun navigateur trouvé", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onProjectClick(Project project) {
        Intent intent = new Intent(this, ProjectDetailActivity.class);
        // The whole Project goes in as a Serializable extra under the key "project", which the
        // receiving screen must use to read it back.
        intent.putExtra("project", project);
        startActivity(intent);
    }
    
    @Override
    public void onGithubClick(Project project) {
        // A missing source link, null or empty per hasGithubUrl, gets a toast instead of an intent
        // with no URL.
        if (!project.hasGithubUrl()) {
            Toast.makeText(this, "Code source privé", Toast.LENGTH_SHORT).show();
            return;
        }
        openUrl(project.getGithubUrl());
    }

    @Override
    public void onLiveDemoClick(Project project) {
        if (!project.hasLiveUrl()) {
            Toast.makeText(this, "Pas de démo en ligne pour ce projet", Toast.LENGTH_SHORT).show();
            return;
        }
        openUrl(project.getLiveUrl());
    }
    
    private void openUrl(String url) {
        // ACTION_VIEW with the parsed URI lets the system pick an app, usually a browser, to open
        // the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == R.id.action_github) {
            openUrl("https://github.com/example-dev");
            // Returning true marks the item as handled; ids not matched here fall through to the
            // superclass.
            return true;
        } else if (id == R.id.action_website) {
            openUrl("https://portfolio.example");
            return true;
        } else if (id == R.id.action_refresh) {
            refreshProjects();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
}
