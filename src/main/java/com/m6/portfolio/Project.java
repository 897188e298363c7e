/*
 * Describes one portfolio entry and holds the built-in catalog of entries. The constructor sets
 * each entry's text, category, technologies, icon name, color resource and feature list. The demo
 * and source links start as null and are filled afterwards, inside the catalog by the private
 * withLinks chain or from outside through the setters. hasGithubUrl and hasLiveUrl are how callers
 * decide whether a link exists. The class is Serializable so a whole entry can travel in an Intent
 * extra, and its type drives the category chips and counts on the main screen.
 */
package com.m6.portfolio;

import java.io.Serializable;

/**
 * Every field is a String, an int, an enum or an array of these, all of which Java can serialize,
 * so no custom serialization code is needed.
 */
public class Project implements Serializable {
    
    /**
     * Each catalog entry gives id a distinct lowercase key.
     */
    private String id;
    private String name;
    private String description;
    private String shortDescription;
    /**
     * An entry has exactly one type, so a FULLSTACK entry never also counts as WEB in the main
     * screen's chips or counts.
     */
    private ProjectType type;
    /**
     * techStack keeps the array passed to the constructor, and getTechStack returns that same
     * array, so a caller that writes into it changes this project.
     */
    private TechStack[] techStack;
    /**
     * githubUrl is not a constructor parameter; it starts null and is set only by withLinks or
     * setGithubUrl.
     */
    private String githubUrl;
    /** null = pas de démo en ligne listée sur ce portfolio. */
    private String liveUrl;
    /**
     * iconName is a plain name such as "code", not a resource id, and several entries share the
     * same one.
     */
    private String iconName;
    /**
     * colorResId holds an R.color resource id, so it must be resolved through the app's resources
     * before it can be used as a color value; the last four catalog entries share one color.
     */
    private int colorResId;
    /**
     * In the catalog each entry has three to five short feature labels.
     */
    private String[] features;
    /**
     * Every catalog entry passes 0 for port.
     */
    private int port;
    
    /**
     * The main screen compares types with == and a switch, so a new constant must also be placed
     * in a chip branch and a count group there, or it is left out of both.
     */
    public enum ProjectType {
        WEB, MOBILE, FULLSTACK, AI, SECURITY, ECOMMERCE, SOCIAL
    }
    
    /**
     * getTechStackString shows these names as text through name(), so renaming a constant changes
     * what users read.
     */
    public enum TechStack {
        REACT, NODEJS, ANDROID, KOTLIN, PYTHON, DOCKER, AI_ML, 
        WEBRTC, JAVA, TYPESCRIPT, MYSQL, MONGODB, HTML_CSS
    }
    
    /**
     * Values are stored as given, with no checks or copies; a null techStack is accepted, and
     * getTechStackString handles it.
     */
    public Project(String id, String name, String description, String shortDescription,
                  ProjectType type, TechStack[] techStack, String iconName, 
                  int colorResId, String[] features, int port) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.shortDescription = shortDescription;
        this.type = type;
        this.techStack = techStack;
        this.iconName = iconName;
        this.colorResId = colorResId;
        this.features = features;
        this.port = port;
    }
    
    public String getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getShortDescription() { return shortDescription; }
    public ProjectType getType() { return type; }
    public TechStack[] getTechStack() { return techStack; }
    public String getGithubUrl() { return githubUrl; }
    public String getLiveUrl() { return liveUrl; }
    public String getIconName() { return iconName; }
    public int getColorResId() { return colorResId; }
    public String[] getFeatures() { return features; }
    public int getPort() { return port; }
    
    /**
     * These let code outside the catalog attach or clear links after construction; passing null or
     * "" makes the matching has check return false.
     */
    public void setGithubUrl(String url) { this.githubUrl = url; }
    public void setLiveUrl(String url) { this.liveUrl = url; }
    
    /**
     * True only for a non-null, non-empty string; the content is not checked as a URL.
     */
    public boolean hasGithubUrl() {
        return githubUrl != null && !githubUrl.isEmpty();
    }

    public boolean hasLiveUrl() {
        return liveUrl != null && !liveUrl.isEmpty();
    }

    /** Définit les liens de démo et de code source, puis renvoie ce projet. */
    private Project withLinks(String liveUrl, String githubUrl) {
        // Arguments come demo link first and source link second, the opposite of the field
        // declarations, so swapping them at a call site would put a demo URL behind the
        // source-code button. Returning this lets the call chain straight after the constructor
        // inside the array initializer.
        this.liveUrl = liveUrl;
        this.githubUrl = githubUrl;
        return this;
    }
    
    public String getTechStackString() {
        // A null or empty stack yields "" rather than a lone separator or an exception.
        if (techStack == null || techStack.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < techStack.length; i++) {
            sb.append(techStack[i].name());
            // The separator goes after every element except the last, so {REACT, NODEJS} becomes
            // "REACT • NODEJS" and a single element gets none.
            if (i < techStack.length - 1) {
                sb.append(" • ");
            }
        }
        return sb.toString();
    }
    
    /**
     * Builds a new array of new Project objects on every call, so setters used on one result never
     * affect a later call. The catalog has 11 entries: three with only a demo link, three with
     * only a source link, two with both and three with neither, which on the main screen lead to
     * the no-demo and private-source toasts. By type there are five WEB, two SOCIAL and one each
     * of ECOMMERCE, FULLSTACK, SECURITY and AI.
     */
    public static Project[] getAllProjects() {
        // Array order is display order, since the main screen copies this array into its lists
        // without sorting.
        return new Project[]{
            new Project(
                "mon-orient",
                "Mon Orient",
                "Boutique en ligne complète : catalogue et fiches produits, panier, comptes clients et espace d'administration. " +
                "Le parcours de paiement Stripe est simulé : aucune transaction réelle n'est effectuée.",
                "Boutique en ligne — en ligne",
                ProjectType.ECOMMERCE,
                new TechStack[]{TechStack.REACT, TechStack.NODEJS, TechStack.MYSQL, TechStack.DOCKER},
                "shopping_cart",
                R.color.project_ecommerce,
                new String[]{"Catalogue", "Panier", "Comptes clients", "Administration", "Paiement simulé"},
                0
            ).withLinks("https://shop.example", null),

            new Project(
                "cloud-dashboard",
                "M6 Cloud Dashboard",
                "Console d'administration qui supervise et déploie mes applications sur trois machines (PC de développement, " +
                "PC distant sous Windows, machine virtuelle Linux) : état des conteneurs Docker et des processus, " +
                "journaux en direct, déploiement avec contrôle de santé et retour arrière automatique, gestion de la " +
                "passerelle Nginx. Accès réservé.",
                "Supervision et déploiement — accès restreint",
                ProjectType.FULLSTACK,
                new TechStack[]{TechStack.REACT, TechStack.NODEJS, TechStack.MYSQL, TechStack.DOCKER, TechStack.ANDROID},
                "dashboard",
                R.color.project_cloud,
                new String[]{"Conteneurs Docker", "Journaux en direct", "Déploiement", "Retour arrière auto", "Passerelle Nginx"},
                0
            ).withLinks("https://dashboard.example", null),

            new Project(
                "aura",
                "Aura",
                "Fil de vidéos courtes au format vertical, publications, stories de 24 h, abonnements et notifications en temps réel. " +
                "Messages privés chiffrés côté client (ECDH P-256 + AES-256-GCM). Application Android native avec capture " +
                "CameraX, lecture Media3 et filtres photo/vidéo ; API en TypeScript avec traitement vidéo FFmpeg.",
                "Réseau social vidéo — en finalisation",
                ProjectType.SOCIAL,
                new TechStack[]{TechStack.JAVA, TechStack.TYPESCRIPT, TechStack.NODEJS, TechStack.MYSQL},
                "chat",
                R.color.project_social,
                new String[]{"Vidéos courtes", "Stories 24 h", "Messages chiffrés", "Filtres photo/vidéo", "Temps réel"},
                0
            ),

            new Project(
                "cyber-guardian",
                "M6 Cyber Guardian",
                "Application Android qui identifie l'origine des appels, SMS et e-mails suspects et les recoupe : filtrage " +
                "automatique des appels à risque, détection de l'hameçonnage par SMS, analyse des e-mails (SPF, DKIM, " +
                "DMARC, serveur d'envoi réel) et indice de confiance d'un site web. Moteur d'analyse Java testé avec " +
                "JUnit, partagé avec une API web, un site React et une extension de navigateur.",
                "Appels, SMS et e-mails frauduleux — démo en ligne",
                ProjectType.SECURITY,
                new TechStack[]{TechStack.JAVA, TechStack.ANDROID, TechStack.REACT, TechStack.TYPESCRIPT},
                "security",
                R.color.project_security,
                new String[]{"Filtrage des appels", "Hameçonnage SMS", "Analyse des e-mails", "Confiance d'un site", "Extension navigateur"},
                0
            ).withLinks("https://guardian.example", null),

            new Project(
                "talktome",
                "TalkToMe",
                "Messagerie instantanée avec appels audio et vidéo WebRTC, écran d'appel entrant en plein écran, vidéos " +
                "courtes, stories et commentaires. Caméra avec masques de visage ML Kit. Application Android native et " +
                "API Node.js servie en HTTPS.",
                "Messagerie et appels vidéo — en finalisation",
                ProjectType.SOCIAL,
                new TechStack[]{TechStack.JAVA, TechStack.WEBRTC, TechStack.NODEJS, TechStack.MYSQL},
                "chat",
                R.color.project_social,
                new String[]{"Messagerie", "Appels vidéo", "Stories", "Masques ML Kit", "HTTPS"},
                0
            ),

            new Project(
                "neoblast",
                "NeoBlast",
                "Extension VS Code : chat et mode agent dans la barre latérale, avec approbation, comparaison (diff) et " +
                "annulation avant toute écriture de fichier ; complétion en ligne et actions « expliquer, corriger, " +
                "refactoriser ». Fonctionne avec des modèles locaux servis par Ollama ou avec des fournisseurs distants.",
                "Assistant de développement IA — en développement",
                ProjectType.AI,
                new TechStack[]{TechStack.TYPESCRIPT, TechStack.REACT, TechStack.PYTHON, TechStack.AI_ML},
                "psychology",
                R.color.project_ai,
                new String[]{"Mode agent", "Approbation et diff", "Complétion en ligne", "Modèles locaux (Ollama)"},
                0
            ),

            new Project(
                "lattice",
                "Lattice",
                "Graphe de force d'un campus cybersécurité et Wi-Fi : nœuds déplaçables, zoom, recherche avec " +
                "surbrillance, inspection au clic, pages Inventaire, Incidents et Architecture, API REST documentée en " +
                "OpenAPI 3.1. Architecture hexagonale : le cœur métier ne dépend ni de React ni de HTTP.",
                "Visualisation réseau — code public",
                ProjectType.WEB,
                new TechStack[]{TechStack.TYPESCRIPT, TechStack.REACT},
                "trending_up",
                R.color.project_crypto,
                new String[]{"Graphe de force", "Recherche", "Incidents", "OpenAPI 3.1", "Architecture hexagonale"},
                0
            ).withLinks(null, "https://github.com/example-dev/lattice"),

            new Project(
                "ohmyfood",
                "Ohmyfood (OpenClassrooms)",
                "Site de réservation de menus gastronomiques, conçu mobile d'abord, avec animations CSS et " +
                "feuilles de style Sass. Projet de la formation Développeur Web OpenClassrooms.",
                "Formation OpenClassrooms — HTML, CSS, Sass",
                ProjectType.WEB,
                new TechStack[]{TechStack.HTML_CSS},
                "code",
                R.color.project_religion,
                new String[]{"Mobile d'abord", "Animations CSS", "Sass"},
                0
            ).withLinks("https://pages.example/ohmyfood/", "https://github.com/example-dev/ohmyfood"),

            new Project(
                "la-chouette-agence",
                "La Chouette Agence (OpenClassrooms)",
                "Optimisation du référencement naturel (SEO), de l'accessibilité et des performances du site d'une " +
                "agence web. Projet de la formation Développeur Web OpenClassrooms.",
                "Formation OpenClassrooms — SEO et accessibilité",
                ProjectType.WEB,
                new TechStack[]{TechStack.HTML_CSS},
                "code",
                R.color.project_religion,
                new String[]{"SEO", "Accessibilité", "Performances"},
                0
            ).withLinks("https://pages.example/la-chouette-agence/", "https://github.com/example-dev/la-chouette-agence"),

            new Project(
                "piiquante",
                "Piiquante (OpenClassrooms)",
                "API REST sécurisée d'une application d'avis sur des sauces : authentification JWT, mots de passe " +
                "hachés (bcrypt), envoi d'images, base NoSQL MongoDB. Projet de la formation Développeur Web " +
                "OpenClassrooms.",
                "Formation OpenClassrooms — API Node.js et MongoDB",
                ProjectType.WEB,
                new TechStack[]{TechStack.NODEJS, TechStack.MONGODB},
                "code",
                R.color.project_religion,
                new String[]{"API REST", "JWT", "bcrypt", "MongoDB"},
                0
            ).withLinks(null, "https://github.com/example-dev/piiquante-api"),

            new Project(
                "groupomania",
                "Groupomania (OpenClassrooms)",
                "Réseau social d'entreprise complet : API Node.js avec authentification JWT et envoi de fichiers, " +
                "interface React, base MySQL, le tout conteneurisé avec Docker Compose. Projet de la formation " +
                "Développeur Web OpenClassrooms.",
                "Formation OpenClassrooms — React, Node.js, MySQL",
                ProjectType.WEB,
                new TechStack[]{TechStack.REACT, TechStack.NODEJS, TechStack.MYSQL, TechStack.DOCKER},
                "code",
                R.color.project_religion,
                new String[]{"Réseau social", "JWT", "React", "Docker Compose"},
                0
            ).withLinks(null, "https://github.com/example-dev/groupomania")
        };
    }
}
