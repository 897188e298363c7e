/*
 * Turns a list of Project objects into tappable cards in a RecyclerView. onCreateViewHolder
 * inflates the item_project layout, and onBindViewHolder picks the project at the given position
 * and hands it to the holder's bind. bind fills in the text, icon and card colour, adds up to four
 * tech chips, and wires the card and both buttons to the shared listener. The MainActivity context
 * is used for inflating views, building chips and looking up colours.
 */
package com.m6.portfolio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Adaptador para el RecyclerView de proyectos
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {
    
    /**
     * Serves as the Context for layout inflation, Chip construction and ContextCompat colour
     * lookups inside the holder.
     */
    private final MainActivity context;
    /**
     * Kept as the caller's list without a copy, so getItemCount and onBindViewHolder always read
     * its current contents.
     */
    private final List<Project> projects;
    /**
     * May be null; every click handler in bind checks it at click time before calling it.
     */
    private final OnProjectClickListener listener;
    
    /**
     * Each callback receives the Project that the card showed when it was last bound.
     */
    public interface OnProjectClickListener {
        void onProjectClick(Project project);
        void onGithubClick(Project project);
        void onLiveDemoClick(Project project);
    }
    
    public ProjectAdapter(MainActivity context, List<Project> projects, OnProjectClickListener listener) {
        this.context = context;
        this.projects = projects;
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
        return new ProjectViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so the index stays inside
        // the list.
        Project project = projects.get(position);
        holder.bind(project);
    }
    
    @Override
    public int getItemCount() {
        return projects.size();
    }
    
    /**
     * An inner (non-static) class so that bind can reach the adapter's context and listener.
     */
    class ProjectViewHolder extends RecyclerView.ViewHolder {
        
        private final CardView cardView;
        private final ImageView ivIcon;
        private final TextView tvName;
        private final TextView tvType;
        private final TextView tvDescription;
        private final ChipGroup chipGroup;
        private final MaterialButton btnGithub;
        private final MaterialButton btnDemo;
        
        /**
         * The child views are looked up once here and reused each time a recycled holder is bound
         * again.
         */
        public ProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            
            cardView = itemView.findViewById(R.id.card_project);
            ivIcon = itemView.findViewById(R.id.iv_project_icon);
            tvName = itemView.findViewById(R.id.tv_project_name);
            tvType = itemView.findViewById(R.id.tv_project_type);
            tvDescription = itemView.findViewById(R.id.tv_project_description);
            chipGroup = itemView.findViewById(R.id.chip_group_tech);
            btnGithub = itemView.findViewById(R.id.btn_github);
            btnDemo = itemView.findViewById(R.id.btn_demo);
        }
        
        /**
         * Holders are recycled across projects, so every piece of view state is reset on each
         * call: chips are cleared, button visibility is set both ways, and click listeners are
         * replaced.
         */
        public void bind(Project project) {
            // Nombre y tipo
            tvName.setText(project.getName());
            // Shows the raw enum constant name with no formatting.
            tvType.setText(project.getType().name());
            
            // Descripción
            tvDescription.setText(project.getShortDescription());
            
            // Icono
            int iconRes = getIconResource(project.getIconName());
            // Null or unknown icon names fall back to ic_code.
            ivIcon.setImageResource(iconRes);
            
            // Color de fondo
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, project.getColorResId()));
            
            // Chips de tecnología
            chipGroup.removeAllViews();
            // A null stack leaves the group empty, since it was already cleared above.
            Project.TechStack[] techStack = project.getTechStack();
            if (techStack != null) {
                // Caps the chips at four: a stack of 6 shows the first 4, and a stack of 2 shows
                // both.
                int maxChips = Math.min(techStack.length, 4); // Mostrar máximo 4
                for (int i = 0; i < maxChips; i++) {
                    Chip chip = new Chip(context);
                    chip.setText(formatTechName(techStack[i]));
                    chip.setChipBackgroundColorResource(R.color.chip_background_dark);
                    chip.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                    // setTextSize(float) takes sp units, so chips use 10sp text.
                    chip.setTextSize(10f);
                    chipGroup.addView(chip);
                }
            }
            
            // Click en la tarjeta
            cardView.setOnClickListener(v -> {
                if (listener != null) {
                    // The lambda captures this bind's project; rebinding installs a new lambda.
                    listener.onProjectClick(project);
                }
            });
            
            // Botones GitHub y demo
            btnGithub.setVisibility(project.hasGithubUrl() ? View.VISIBLE : View.GONE);
            // GONE, unlike INVISIBLE, also frees the button's space in the card.
            btnDemo.setVisibility(project.hasLiveUrl() ? View.VISIBLE : View.GONE);
            
            // Listeners are set even on hidden buttons, but a GONE button can't be tapped.
            btnGithub.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGithubClick(project);
                }
            });
            
            btnDemo.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLiveDemoClick(project);
                }
            });
        }
        
        /**
         * Null is returned early because a switch on a null String throws NullPointerException.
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
         * The early null return avoids the NullPointerException a switch on a null enum would
         * throw; constants with no case fall through to their name().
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
    }
}
