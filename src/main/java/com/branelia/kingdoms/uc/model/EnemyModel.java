package com.branelia.kingdoms.uc.model;
public class EnemyModel {}
